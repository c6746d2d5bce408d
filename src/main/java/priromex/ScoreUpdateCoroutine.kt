/*
 * Handles a level ending on timeout: it flags `isTimeUp` in UI state, waits one second, adds the
 * unfound pairs to the misses, and then submits an uncompleted score and emits a finished event.
 */
package priromex

import twinfoodgame.PriroMexFinished
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun PriroMexViewModel.ScoreUpdateCoroutine() {
    _uiState.update {
        it.copy(isTimeUp = true)
    }
    delay(1.seconds)
    // Sums the pairs across every sub-level; for example, sub-levels of 4 and 6 pairs with 7
    // correct add 3 to `mis`.
    val totalPairs = currentLevelConfig().subLevels.sumOf { it.pairs }
    // Pairs left unfound when time runs out count as misses
    mis += totalPairs - correctCount
    firebaseGameRepository.submitScore(productId = "twin-food", level = level, score = streak,
        bestScore = streak, completed = false)
    events.trySend(
        PriroMexFinished(
            correct = correctCount,
            mistakes = mis,
            completed = false
        )
    )
}
