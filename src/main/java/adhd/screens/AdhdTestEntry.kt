package adhd.screens

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

/** The ADHD test's entry in the catalogue: its card in the Tests tab opens AdhdTestRoute. */
object AdhdTestEntry : GameInfo {
    /** The route, the remote config entry and the repository keys all use "adhd-test". */
    override val id get() = "adhd-test"
    override val analyticsName get() = "adhd"
    override val order get() = -1
    override val iconRes get() = R.drawable.ic_test_adhd
    override val category get() = CacheStrategy.Test
    override val duration get() = 0L

    override fun name() = R.string.t_adhd_name
    override fun type() = GameType.Test
    override fun navigate(navController: NavController) {
        navController.navigate(AdhdTestRoute)
    }
}
