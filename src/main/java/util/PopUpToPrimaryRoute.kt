package util

import androidx.navigation.NavController
import app.lobby.HomeRoute

/**
 * Leaves a game or test for the app's primary route, the home tabs: pops every entry above it.
 */
fun NavController.popUpToPrimaryRoute() {
    popBackStack(HomeRoute, false)
}
