/*
 * Sends each unlock code view model event to a navigation effect handler built with 20, matching
 * the number its flow router gets.
 */
package app.collectors

import app.navgraph.NavigationEffectHandler
import androidx.navigation.NavController
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel

class UnlockCodeStateCollector(
    private val viewModel: UnlockCodeViewModel,
    private val navigator: NavController
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.collect(
            NavigationEffectHandler(20, navigator)
        )
    }
}
