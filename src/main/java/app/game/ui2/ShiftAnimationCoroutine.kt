package app.game.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import app.game.ui2.SortItem
import com.norririx.selbevex.justsortit.game.model.UiState2
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * Suspend-функция анимации сдвига элемента [playerState].
 *
 * Если fromIndex == toIndex, элемент сразу анимируется к [endOffset].
 * Иначе — задержка, зависящая от положения элемента в lastUpdate, затем
 * анимация к [offsetValue] (пропускается, если в [coordinates] уже сохранено
 * это значение), к [midOffset] и далее к [endOffset].
 *
 * Все шаги используют tween длительностью 100 мс.
 */
suspend fun shiftAnimation(
    fromIndex: Int,
    toIndex: Int,
    uiState: UiState2,
    offsetValue: IntOffset,
    coordinates: MutableMap<Long, IntOffset>,
    playerState: SortItem,
    animator: Animatable<IntOffset, AnimationVector2D>,
    midOffset: IntOffset,
    endOffset: IntOffset
) {
    val id = playerState.id
    val anim = tween<IntOffset>(durationMillis = 100, easing = LinearEasing)

    if (fromIndex != toIndex) {
        // Задержка зависит от того, сколько обновлений осталось до последнего,
        // чтобы анимации сдвигались последовательно.
        val updates = uiState.lastUpdate
        // indexOfFirst gives -1 for an absent id, and max clamps it to 0. With four updates, index
        // 1 waits 100 × (3 − 1) = 200 ms, and the last item waits 0 ms.
        val playerIndex = updates.indexOfFirst { it.id == id }
        val delayMillis = 100L * (updates.lastIndex - max(playerIndex, 0))

        // With an empty lastUpdate, lastIndex is -1 and the delay is negative, so delay returns at
        // once.
        delay(delayMillis)

        val coordinate = coordinates[id]
        // A null entry never equals offsetValue, so an id seen for the first time always animates
        // to it first.
        if (coordinate != offsetValue) {
            animator.animateTo(
                offsetValue,
                anim
            )
        }
        animator.animateTo(
            midOffset,
            anim
        )
    }
    // This runs in both branches; when fromIndex equals toIndex, the item goes straight to
    // endOffset.
    animator.animateTo(
        endOffset,
        anim
    )

    // Сохраняем финальное смещение после анимации.
    coordinates[id] = endOffset
}
