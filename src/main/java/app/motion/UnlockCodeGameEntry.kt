/*
 * Describes the unlock-code game through GameInfo, using fixed string ids, string and drawable
 * resources, a Memory cache strategy and a duration of zero.
 */
package app.motion

import androidx.navigation.NavController
import app.games.CacheStrategy
import app.games.GameInfo
import app.games.GameType
import com.norririx.selbevex.R

object UnlockCodeGameEntry : GameInfo {
    override val id: String
        get() = "unlock-code"
    override fun name(): Int = R.string.unlock
    override val iconRes: Int
        get() = R.drawable.ic_unlock
    override val backgroundRes: Int
        get() = R.drawable.ic_unlock_selected
    override fun type(): GameType = GameType.Game
    /**
     * Int.MAX_VALUE is the largest possible order, so any ascending sort by order puts this entry
     * at or after every other entry.
     */
    override val order: Int
        get() = Int.MAX_VALUE
    override val duration: Long
        get() = 0L
    override val category: CacheStrategy
        get() = CacheStrategy.Memory
    override val analyticsName: String
        get() = "unlock_code"

    override fun navigate(navController: NavController) {
        // The route repeats the id literal instead of reading id, so editing one does not change
        // the other.
        navController.navigate("unlock-code")
    }
}
