package app.compose.screen

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.compose.runComposable
import chart.FeedbackContent

/**
 * A text field showing value, with the hint string while it is empty; the keyboard's done action
 * runs onDone. Decompiled-call form: it restarts through the first commit's FeedbackContent (kind 0).
 */
fun showTextInputField(
    modifier: Modifier, value: String, hint: Int, onValueChange: (String) -> Unit, onDone: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.startRestartGroup(-2039712554)
    runComposable(composer) {
        TextField(
            value,
            onValueChange,
            modifier,
            placeholder = { Text(stringResource(hint)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        )
    }
    composer.endRestartGroup()?.updateScope(FeedbackContent(modifier, value, hint, onValueChange, onDone, changed, defaults))
}
