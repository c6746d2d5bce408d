package app.host

import com.norririx.selbevex.ui.MainViewModel
import com.norririx.selbevex.ui.MainViewModel.Companion.parseDeeplink
import kotlinx.coroutines.CoroutineScope

/**
 * The start flow, launched once no start destination is set yet: the deep link (a premium or a
 * custom-token login, or none) decides the route.
 */
class MainViewModelLaunchLambda(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parseDeeplink()
    }
}
