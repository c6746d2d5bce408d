package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R

/** The longest feedback text that can be sent. */
private const val MAX_FEEDBACK_LENGTH = 1000

/**
 * The feedback text field: it writes the text to feedback and sets hasError while the text is too
 * long to send; readOnly shows the text without editing.
 */
@Composable
fun FeedbackInput(readOnly: Boolean, feedback: MutableState<String>, hasError: MutableState<Boolean>) {
    OutlinedTextField(
        feedback.value,
        {
            feedback.value = it
            hasError.value = it.length > MAX_FEEDBACK_LENGTH
        },
        Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(horizontal = 16.dp),
        readOnly = readOnly,
        isError = hasError.value,
        label = { Text(stringResource(R.string.feedback_text_hint)) },
        supportingText = if (hasError.value) ({ Text(stringResource(R.string.feedback_too_long)) }) else null,
    )
}
