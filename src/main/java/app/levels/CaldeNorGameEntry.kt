package app.levels

import androidx.navigation.NavController
import app.model.CacheStrategy
import app.model.GameInfo
import app.model.GameType
import com.norririx.selbevex.R

object CaldeNorGameEntry : GameInfo {
     /**
      * Also used as the navigation route below, and matches the "hidden-panda" key passed to the
      * game repository and score submission.
      */
     override val gameId = "hidden-panda"
    override val name = R.string.hidden_pandas_title

     override val sortOrder = Int.MAX_VALUE

     override val type = GameType.Game



     override val iconRes = R.drawable.hidden_panda
     override val backgroundRes = R.drawable.bg_hidden_panda
    override val storageType = CacheStrategy.Memory

    override val analyticsName = "hidden_pandas"

    override val cost = 0L

    override fun navigateTo(navController: NavController) {
        navController.navigate(gameId)
    }
}
