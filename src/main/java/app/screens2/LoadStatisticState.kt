package app.screens2

import components.StatisticStateOff
import components.StatisticStateOn
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import kotlinx.coroutines.flow.update

/**
 * Load statistic state
 */
suspend fun StatisticViewModel.loadStatisticState() {
    // Whether the iq-test is available decides if the statistic shows as on or off.
    val isUnlocked = feedbackRepository.testRepository.isTestAvailable("iq-test")
    _uiState.update {
        it.copy(
            state = if (isUnlocked) StatisticStateOn else StatisticStateOff
        )
    }
}
