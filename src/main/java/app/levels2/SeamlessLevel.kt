/*
 * Registers the seamless-line game with the game catalogue through GameInfo, giving its listing
 * order, category, analytics name, icon, banner and title.
 */
package app.levels2

import androidx.annotation.StringRes
import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

object SeamlessLevel : GameInfo {
    override val order = 66
    override val category = CacheStrategy.ProblemSolving
    override val analyticsName = "seamless"
    override val id = "seamless-line"
    /**
     * 3600 * 4 evaluates to 14400, stored as a Long.
     */
    override val duration = 3600 * 4L
    override val iconRes = R.drawable.vt_seamless
    override val backgroundRes = R.drawable.vt_seamless_banner

    override fun type() = GameType.Game

    @StringRes
    override fun name() = R.string.seamless

    override fun navigate(navController: NavController) {
        // The route is the id itself.
        navController.navigate(id)
    }
}
