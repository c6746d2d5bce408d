/*
 * Scrolls a lazy list so that the item at the current level's index sits in the middle of the
 * viewport. It works out the centring distance in dp, then converts it to pixels before scrolling.
 */
package app.compose.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import logging.LoggerHolder
import kotlinx.coroutines.CoroutineScope

class ScrollToLevelAction(
  private val state: UiDescription,
  private val density: Density,
  private val listState: LazyListState,
  private val viewportSize: Dp,
  private val itemSize: Dp
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

    LoggerHolder.logger.info { }
    // With a 300dp viewport and 60dp items this gives 150 - 30 = 120dp, the gap left above a
    // centred item.
    val center = (viewportSize / 2f) - (itemSize / 2f)

    // scrollOffset is in pixels; a negative offset centres the current level in the viewport
    val offsetPx = with(density) { -center.roundToPx() }

    listState.scrollToItem(
      index = state.currentLevel,
      scrollOffset = offsetPx
    )
  }
}
