package app.navigation.actions

import adhd.screens.AdhdNavigation
import adhd.screens.TestRoute
import androidx.navigation.NavHostController

/**
 * Click callbacks of NavRouteContent's destinations on the navigator: kind 20 leaves the weekly
 * report, 24 starts the ADHD test from its intro, any other kind (25) leaves the ADHD test.
 */
class NavigatorAction(private val kind: Int, private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> navigator.popBackStack()
            24 -> navigator.navigate(TestRoute)
            else -> AdhdNavigation.leaveTest(navigator)
        }
    }
}
