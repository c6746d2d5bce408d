package app.compose.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R

/**
 * An error dialog: title is a text (an exception message), message a string resource; either may
 * be missing. onClose dismisses it.
 */
@Composable
fun ClosableDialog(modifier: Modifier?, title: String?, message: Int?, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.ok)) } },
        modifier = modifier ?: Modifier,
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(stringResource(it)) } },
    )
}
