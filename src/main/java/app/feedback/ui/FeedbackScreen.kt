/*
 * Written-feedback page inside SettingsPage: two saveable text states, two input fields with
 * chained focus, and a send button. The button appears only once the feedback text has non-blank
 * content. The send action is a StateActionTask that holds onEvent and both state objects, so it
 * reads their current values when clicked. The page's second argument sends UnlockCodeEvent.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import app.compose.screen.showTextInputField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.StateActionTask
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
    // rememberSaveable keeps the typed text across configuration changes and state restoration. It
    // starts empty.
    val textState = rememberSaveable { mutableStateOf("") }
    val emailState = rememberSaveable { mutableStateOf("") }
    // Delegation reads and writes the same State objects that go to StateActionTask, so the task
    // sees every edit.
    var text by textState
    var email by emailState
    // Everything in the trailing lambda is the page body, placed in the order written.
    SettingsPage(stringResource(R.string.feedback_title), { onEvent(UnlockCodeEvent) }) {
        // The first commit's text fields (showTextInputField, restarting through FeedbackContent);
        // done on the text moves on to the email, done on the email closes the keyboard.
        val focusManager = LocalFocusManager.current
        // The text field fills the width and is at least 120dp tall. Its done action moves focus
        // down, which is the email field placed below it.
        showTextInputField(
            Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(vertical = 8.dp),
            text, R.string.feedback_text_hint, { text = it }, { focusManager.moveFocus(FocusDirection.Down) }, currentComposer, 0, 0,
        )
        // The email field has no minimum height. Its done action clears focus, so no field stays
        // focused.
        showTextInputField(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            email, R.string.feedback_email_hint, { email = it }, { focusManager.clearFocus() }, currentComposer, 0, 0,
        )
        // isNotBlank hides the button for whitespace-only text, such as "   ". The email is not
        // needed to send.
        if (text.isNotBlank()) {
            // The task is remembered only on onEvent. It holds the state objects rather than their
            // values, so edits need no new task.
            SettingsButton(stringResource(R.string.feedback_send), remember(onEvent) { StateActionTask(onEvent, 3, textState, emailState) })
        }
    }
}
