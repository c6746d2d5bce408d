package app.feedback.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import feedback2.FeedbackEvent
import feedback2.Submit
import feedback2.UnlockCodeEvent
import settings.ui.SettingsButton
import settings.ui.SettingsPage

/**
 * Written feedback with an optional contact email; send is enabled once some text is typed.
 */
@Composable
fun FeedbackScreen(onEvent: (FeedbackEvent) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    SettingsPage(stringResource(R.string.feedback_title), { onEvent(UnlockCodeEvent) }) {
        TextField(
            text,
            { text = it },
            Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.feedback_text_hint)) },
        )
        TextField(
            email,
            { email = it },
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.feedback_email_hint)) },
            singleLine = true,
        )
        if (text.isNotBlank()) {
            SettingsButton(stringResource(R.string.feedback_send)) { onEvent(Submit(text, email)) }
        }
    }
}
