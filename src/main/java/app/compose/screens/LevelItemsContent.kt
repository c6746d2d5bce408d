/*
 * Renders one level badge per list item, choosing each badge's kind from the item's level number,
 * the level count and the shared UI description.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import app.compose.screen.LevelBadge

class LevelItemsContent(
  private val kind: Int,
  private val levelCount: Int,
  private val owner: Any
) : (Any, Any, Any, Int) -> Unit {
  /** The item content of the level row: one LevelBadge for each level of [state]. */
  constructor(state: UiDescription, levelCount: Int) : this(0, levelCount, state)

  override operator fun invoke(scope: Any, level: Any, index: Any, arg3: Int) {
    // Only kind 0 draws anything; any other kind does nothing.
    when (kind) {
      0 -> {
        val level = level as Int
        val state = owner as UiDescription
        val isCurrent = level == state.currentLevel
        // Branch order matters here. With levelCount 5, endless set and currentLevel 4, level 4
        // gets ENDLESS rather than CURRENT, though isCurrent stays true.
        val levelKind = when {
          level == levelCount - 1 && state.endless -> LevelKind.ENDLESS
          level < state.currentLevel -> LevelKind.COMPLETED
          level == state.currentLevel -> LevelKind.CURRENT
          else -> LevelKind.LOCKED
        }
        LevelBadge(level, state.currentLevel, levelKind, isCurrent, index as Composer, 0)
      }
    }
  }
}
