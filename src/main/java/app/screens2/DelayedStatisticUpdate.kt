package app.screens2

import components.StatisticStateOn
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

/**
 * Delayed statistic update
 */
suspend fun StatisticViewModel.delayedStatisticUpdate() {
    feedbackRepository.setLiked("iq-test", true)
    delay(500.milliseconds)
    // The state turns on after a fixed 500 ms pause, whatever setLiked stored.
    _uiState.update {
        it.copy(
            state = StatisticStateOn
        )
    }
}
