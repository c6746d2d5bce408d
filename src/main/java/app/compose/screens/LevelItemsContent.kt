package app.compose.screens

import app.compose.screen.LevelBadge
import app.ui.motion.ResultUtils
import app.events6.EventHandler
import app.ui.screens2.NavController2
import app.util2.AppUtils

class LevelItemsContent(
  private val kind: Int,
  private val levelCount: Int,
  private val owner: Any
) : (Any, Any, Any, Int) -> Unit {
  override operator fun invoke(scope: Any, level: Any, index: Any, arg3: Int) {
    when (kind) {
      0 -> {
        // Kind 0 expects an Int level and a UiDescription owner; other types throw
        // ClassCastException.
        val level = level as Int
        val state = owner as UiDescription
        val isCurrent = level == state.currentLevel
        // Order matters: in endless mode the last level shows ENDLESS even when it is completed or
        // current.
        val levelKind = when {
          level == levelCount - 1 && state.endless -> LevelKind.ENDLESS
          level < state.currentLevel -> LevelKind.COMPLETED
          level == state.currentLevel -> LevelKind.CURRENT
          else -> LevelKind.LOCKED
        }
        LevelBadge(level, state.currentLevel, levelKind, isCurrent)
      }
      else -> {
        // Here owner must be a NavController2, and levelCount is passed to loadResource.
        val host = owner as NavController2
        ResultUtils.ScreenContent(AppUtils.loadResource(levelCount), EventHandler(2, host))
      }
    }
  }
}
