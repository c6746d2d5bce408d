package app.util3

import app.ui3.UiUtils
import app.util.ShowProgressScreen
import androidx.compose.runtime.Composable
import adhd.screens.CompletionAction

/**
 * The caller supplies the completion action; these helpers keep no state of their own. The ADHD
 * test's loader is showDialog (SwitchFunction2 variant 13, FirstButtonComp, restarts it); the
 * library members are in AppHelpers.unbuilt.kt.
 */
object AppHelpers {
    @Composable
    fun showDialog(onCompleted: CompletionAction) {
        val messages = listOf(2131820748, 2131822143, 2131820586, 2131821765, 2131821763)
            .map { UiUtils.getStringRes(it) }
        ShowProgressScreen(
            UiUtils.getStringRes(2131820609),
            messages, onCompleted
        )
    }
}
