package app.ui

import androidx.navigation.NavController
import app.navigation.SettingsRoute
import profileui.ProfileSettingsAction

/**
 * Navigation of the profile tab (variant 14, as NavGraphComposable builds it): the settings action
 * opens the settings page, the back and dismiss actions leave the page. [handler] is the main
 * navigation the page was given.
 */
class OnboardingRouteLambda(val variant: Int, val handler: Any?, val navController: NavController) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (action) {
            ProfileSettingsAction -> navController.navigate(SettingsRoute.INSTANCE)
            else -> navController.popBackStack()
        }
    }
}
