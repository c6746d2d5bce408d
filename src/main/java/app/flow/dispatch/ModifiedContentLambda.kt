/*
 * Composable callable that renders UiUtils.PromptContent with the stored modifier and content;
 * both branches of the kind check make that same call.
 */
package app.flow.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.AnimationSpec
import app.ui3.UiUtils

public class ModifiedContentLambda(private val modifier: Modifier, private val content: AnimationSpec, private val changed: Int, private val kind: Int) {
    @Composable
    public operator fun invoke() {
        when (kind) {
            0 -> UiUtils.PromptContent(modifier, content)
            else -> UiUtils.PromptContent(modifier, content)
        }
    }
}
