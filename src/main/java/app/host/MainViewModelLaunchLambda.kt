package app.host

import com.norririx.selbevex.ui.MainViewModel
import com.norririx.selbevex.ui.MainViewModel.Companion.parseDeeplink
import kotlinx.coroutines.CoroutineScope

/**
 * The start flow, launched once no start destination is set yet: remote config is fetched, then the
 * deep link (a premium or a custom-token login, or none) decides the route.
 */
class MainViewModelLaunchLambda(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Remote config (catalogue, paywall, onboarding variant) is in place before any screen
        // reads it.
        viewModel.remoteConfig.fetch(forceFetch = false)
        viewModel.parseDeeplink()
    }
}
