/*
 * Marks the "iq-test" entry as liked through feedbackRepository, waits 500 ms, then sets
 * statisticState to StatisticStateOn, keeping the other uiState fields.
 */
package app.screens2

import result.StatisticStateOn
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

/**
 * Delayed statistic update
 */
suspend fun StatisticViewModel.DelayedStatisticUpdate() {
    feedbackRepository.setLiked("iq-test", true)
    delay(500.milliseconds)
    uiState.update {
        it.copy(
            statisticState = StatisticStateOn
        )
    }
}
