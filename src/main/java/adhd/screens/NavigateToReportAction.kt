/*
 * A zero-argument callback that opens the report route with the stored score.
 */
package adhd.screens

import androidx.navigation.NavController as NavController2

class NavigateToReportAction(
    private val navController: NavController2,
    private val score: Long
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ReportRoute(score))
    }
}
