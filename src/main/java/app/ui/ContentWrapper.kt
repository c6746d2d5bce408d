/*
 * Wraps composable content either in a ContentFrame, for kind 0, or in the app theme, for any
 * other kind.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.theme.AppTheme

class ContentWrapper(
  private val kind: Int,
  private val content: @Composable () -> Unit,
  private val changed: Int
) : () ->Unit {

  override fun invoke() {
    when (kind) {
      0 ->  ContentFrame(content)
      else -> AppTheme.ThemedContent(content)
    }
  }
}
