/*
 * Logs a screen event through the main view model's session repository on each navigation
 * destination change. The destination's route is cut down to a short key and looked up in a fixed
 * table. The resulting name is logged unless it is empty, and routes missing from the table are
 * logged as "other".
 */
package app.host

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.norririx.selbevex.ui.MainActivity

class NavRouteListener(
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {
       override fun onDestinationChanged(
            navController: NavController,
            destination: NavDestination,
            arguments: Bundle?,
        ) {
            // Keeps only the text after the last slash, then after the last question mark;
            // "home/settings" becomes "settings", a route with neither character is kept whole,
            // and a null route becomes "".
            val route = destination.route?.substringAfterLast("/")?.substringAfterLast("?") ?: ""

           // Screen name reported for the current route; the lobby reports nothing
           val event = when (route) {
                "lobby" -> ""
                "contact_support" -> "contact_support"
                "settings" -> "settings"
                "rate_us" -> "rate_us"
              "feedback" -> "feedback"
              "weekly_report" -> "weekly_report"
                "com.norririx.selbevex.adhd.navigation.Intro" -> "adhd_intro"
                "com.norririx.selbevex.adhd.navigation.Report" -> "adhd_report"
                "com.norririx.selbevex.adhd.navigation.Test" -> "adhd_test"
                "com.norririx.selbevex.adhd.navigation.Loader" -> "adhd_loader"
                "adhd-test-pause" -> "adhd_pause"
              "com.norririx.selbevex.justsortit.navigation.Tutorial" -> "sort_it_tutorial"
                "com.norririx.selbevex.justsortit.navigation.Intro" -> "sort_it_intro"
                "com.norririx.selbevex.justsortit.navigation.Game" -> "sort_it_game"
                "just-sort-it-pause" -> "sort_it_pause"
              "tutorial-panda" -> "hidden_pandas_tutorial"
                "intro-panda" -> "hidden_pandas_intro"
                "game-panda" -> "hidden_pandas_game"
                "hidden-panda-statistic" -> "hidden_pandas_level_report"
                "hidden-panda-pause" -> "hidden_pandas_pause"
              "intro-twin-food" -> "twin_food_intro"
                "tutorial-twin-food" -> "twin_food_tutorial"
                "pause-twin-food" -> "twin_food_pause"
                "statistic-twin-food" -> "twin_food_level_report"
                "game-twin-food" -> "twin_food_game"
              "pause-seamless-line" -> "seamless_pause"
                "tutorial-seamless-line" -> "seamless_tutorial"
                "game-seamless-line" -> "seamless_game"
                "intro-seamless-line" -> "seamless_intro"
                "iq-test-pause" -> "iq_pause"
                "iq-test-trial" -> "iq_test"
                "iq-test-statistic" -> "iq_report"
                "iq-test-intro" -> "iq_intro"
                "com.norririx.selbevex.archetype.navigation.Test" -> "archetype_test"
                "com.norririx.selbevex.archetype.navigation.Loader" -> "archetype_loader"
                "archetype-test-pause" -> "archetype_pause"
                "com.norririx.selbevex.archetype.navigation.Intro" -> "archetype_intro"
                "com.norririx.selbevex.archetype.navigation.Report" -> "archetype_report"
              "com.norririx.selbevex.dorlezo.navigation.Tutorial" -> "lost_order_tutorial"
                "com.norririx.selbevex.dorlezo.navigation.Intro" -> "lost_order_intro"
                "com.norririx.selbevex.dorlezo.navigation.Game" -> "lost_order_game"
                "statistic-lost-order" -> "lost_order_level_report"
                "pause-lost-order" -> "lost_order_pause"
                "com.norririx.selbevex.soldetec.navigation.Intro" -> "dot_weave_intro"
                "com.norririx.selbevex.soldetec.navigation.Tutorial" -> "dot_weave_tutorial"
                "com.norririx.selbevex.soldetec.navigation.Game" -> "dot_weave_game"
                "pause-dot-weave" -> "dot_weave_pause"
                else -> "other"

            }
            // Only "lobby" maps to an empty name, so it is the only route that is not logged.
            if (event.isNotEmpty()) {
                // The view model is fetched from the activity on each change rather than stored,
                // so the listener keeps only the activity reference.
                activity.getMainViewModel().sessionRepository.logEvent(event)
                if (event == "Lobby") {
                }
            }
        }
    }
