/*
 * MainScaffold ties the home tabs together: it reports each resume to onEvent, draws the bottom
 * bar, and hands the scaffold's inner padding to ScreenContent. Tab taps go through a remembered
 * LifecycleEventHandler to onEvent. uiState.selectedPage then decides both the highlighted item
 * and the page that NavGraphComposable draws.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.selbevex.dispatch.EventHandler
import app.selbevex.ui.LifecycleEventHandler
import app.selbevex.ui.NavigationTarget
import app.selbevex.ui.PageEvent
import app.selbevex.ui.UiState2
import com.norririx.selbevex.lobby.LobbyViewModel
import navigation.NavGraphComposable
import theme.AppColors

/** The home destination's tabs (the first-commit name is CalculatorScreens.showMainScaffold; GridCellRenderer kind 3 draws it). */
@Composable
fun MainScaffold(navController: NavHostController, uiState: UiState2, onEvent: (PageEvent) -> Unit) {
    // This runs on every ON_RESUME while the scaffold is composed; a new handler is built each
    // time and called with that event.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { LifecycleEventHandler(onEvent, 0).invoke(Lifecycle.Event.ON_RESUME) }
    // The bar and the page get the same uiState and onEvent, so both follow one selection.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { MainBottomBar(uiState, onEvent) },
        content = { paddingValues ->
            ScreenContent(uiState, onEvent, paddingValues, navController)
        }
    )
}

/** One item a tab, in NavigationTarget order. */
@Composable
fun MainBottomBar(uiState: UiState2, onEvent: (PageEvent) -> Unit) {
    // Remembered per onEvent, so every item's click reuses one handler.
    val onSelect = remember(onEvent) { LifecycleEventHandler(onEvent, 1) }
    NavigationBar(containerColor = AppColors.surface) {
        // The when below has no else branch, so a new NavigationTarget entry needs an icon and a
        // label before this compiles.
        NavigationTarget.entries.forEach { dest ->
            // Icon and label resources for each destination.
            val (icon, label) = when (dest) {
                NavigationTarget.TODAY -> 2131166169 to 2131822047
                NavigationTarget.TESTS -> 2131166166 to 2131821084
                NavigationTarget.GAMES -> 2131166211 to 2131822030
                NavigationTarget.PROFILE -> 2131166198 to 2131821791
            }
            // A tap only passes the destination on; the highlight moves only when onEvent leads to
            // a new selectedPage.
            NavigationBarItem(
                selected = dest == uiState.selectedPage,
                onClick = { onSelect(dest) },
                icon = { Icon(painterResource(icon), contentDescription = null) },
                label = { Text(stringResource(label)) }
            )
        }
    }
}

/** The page of the selected tab. */
@Composable
fun ScreenContent(uiState: UiState2, onEvent: (PageEvent) -> Unit, paddingValues: PaddingValues, navController: NavHostController) {
    // The scaffold's padding keeps the page clear of the bottom bar.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The tab's page (NavGraphComposable 12); on Today, once today's games are all played,
        // Play leads to the games list.
        NavGraphComposable(12, navController, onEvent)(null, uiState.selectedPage, currentComposer, 0)
    }
}
