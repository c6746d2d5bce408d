/*
 * Describes the iq test entry as a GameInfo of type Test with constant metadata. It opens the
 * entry by navigating to the route that matches its id.
 */
package app.torneza

import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R
import androidx.navigation.NavController

public object TorneZaDestination : GameInfo {
    override fun type() = GameType.Test
    override val analyticsName get() = "iq"
    override val levelsCount get() = 0
    override val iconRes get() = R.drawable.ic_test_iq
    override fun name() = R.string.screen_iq_test
    override val id get() = "iq-test"
    override val duration get() = 0L
    override val order get() = -1
    override val category get() = CacheStrategy.Test

    override fun navigate(navController: NavController) {
        // The route string equals id, so the two must change together.
        navController.navigate("iq-test")
    }
}
