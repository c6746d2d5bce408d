/*
 * Reads whether "iq-test" is liked from the firebase test repository and sets statisticState to
 * StatisticStateOn if so, otherwise to StatisticStateOff.
 */
package app.screens2

import result.StatisticStateOff
import result.StatisticStateOn
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import kotlinx.coroutines.flow.update

/**
 * Load statistic state
 */
suspend fun StatisticViewModel.LoadStatisticState() {
    val isUnlocked = feedbackRepository.firebaseTestRepository.isLiked("iq-test")
    uiState.update {
        it.copy(
            statisticState = if (isUnlocked) StatisticStateOn else StatisticStateOff
        )
    }
}
