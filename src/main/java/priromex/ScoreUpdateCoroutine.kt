package priromex

import app.priromex.board.ScoreEvent
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun PriroMexViewModel.ScoreUpdateCoroutine() {
    // Time-up is shown first, and scoring waits one second.
    uiState.update {
        it.copy(isTimeUp = true)
    }
    delay(1.seconds)
    // Example: sub-levels of 4, 4 and 4 pairs give 12. After 9 moves, misses grow by 3.
    val totalPairs = currentLevelConfig().subLevels.sumOf { it.pairs }
    // Pairs left unfound when time runs out count as misses
    misses += totalPairs - moves
    firebaseGameRepository.submitScore(gameId = "twin-food", level = level, timeLeft = timeLeft,
        duration = timeLeft, isWon = false)
    events.tryEmit(
        ScoreEvent(
            score = moves,
            miss = misses,
            isWon = false
        )
    )
}
