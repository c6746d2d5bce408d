/*
 * Composes the app's start. It collects the main view model's UI state and asks that view model to
 * load the start destination on a background dispatcher. Once a start destination is known, it
 * shows the navigation host. When the state reports no internet, it also shows the no-internet
 * screen, and either case sets the shared navigated flag.
 */
package app.host

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.navgraph.MainNavHost
import app.ui.lambdas2.RouteProvider
import com.norririx.selbevex.ui.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class OnboardingContent(
    private val activity: MainActivity,
    private val navigated: Ref.BooleanRef,
    private val navController: NavHostController,
    hasInternet: Boolean,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = runComposable(composer) {
        val mainViewModel = activity.getMainViewModel()
        val uiState by mainViewModel.uiStateFlow.collectAsState()
        // Connectivity is checked again on every recomposition, and a changed result restarts the
        // effect below with the new value.
        val hasInternet = isNetworkAvailable(activity)
        // This launch happens when this content enters composition or the connectivity value
        // read just above changes.
        LaunchedEffect(hasInternet) {
            // The load runs in the view model's own scope on the IO dispatcher, so it is not
            // cancelled when the effect restarts or leaves composition.
            mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                mainViewModel.loadStartDestination(hasInternet)
            }
        }
        // Until the loaded state carries a start destination, nothing is drawn here apart from the
        // no-internet screen.
        if (uiState.startDestination != null) {
            Logger.i(arrayOf<Any?>())
            navigated.element = true
            MainNavHost(
                navController = navController,
                startDestination = uiState.startDestination!!,
                onboardingOptions = uiState.onboardingOptions,
            )
        }
        Logger.i(arrayOf<Any?>())
        // This check does not depend on the one above, so with a start destination and no internet
        // both the host and the no-internet screen are composed.
        if (!uiState.hasInternet) {
            navigated.element = true
            NoInternetScreen(RouteProvider(17))
        }
    }
}
