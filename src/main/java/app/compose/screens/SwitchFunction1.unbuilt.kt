package app.compose.screens

// Variants 5, 18, 24 and 25 of SwitchFunction1.invoke, left out of the build:
// - 18 is the draw block of the Level15 @Preview (com/norririx/selbevex/pritetor/levels/Level15Kt.kt,
//   itself left out as design-time drawing);
// - 5 (a "featured" row: app.featured.state.FeaturedUiState, app.featured.ui.FeaturedItemContent),
//   24 (app.data.UserRepository and its key-value localStore) and 25 (app.launcher.ResultHandler
//   with an activity result) name parts that no screen, repository or first-commit file of the
//   program has: there is no featured row, no user key-value store and no activity launched for a
//   result, so their shape and behaviour can't be worked out.

import app.data.UserRepository
import app.featured.state.FeaturedUiState
import app.featured.ui.FeaturedItemContent
import app.launcher.ResultHandler
import app.ui.ListItemLambda
import com.norririx.selbevex.pritetor.levels.drawLevel15
import k0.Q_2

class SwitchFunction1Unbuilt(val captured: Any?, val variant: Int) {
  fun invoke(p1: Any?): Any {
    when (variant) {
      5 -> {
        val rowScope: C.g_2 = (p1 as C.g_2)
        val uiState: FeaturedUiState = (captured as FeaturedUiState)
        val items = uiState.items
        rowScope.e0(items.size, null, ListItemLambda(items, 10),
            Z.a_2(-1091073711, FeaturedItemContent(items, 0), true))
        return Unit
      }
      18 -> {
        // This branch returns drawLevel15's result instead of Unit.
        return drawLevel15((captured as Q_2), (p1 as m0.d_2))
      }
      24 -> {
        val repository: UserRepository = (captured as UserRepository)
        // p1 is ignored, and only the "user_data" entry is removed from localStore.
        repository.localStore.remove("user_data")
        return Unit
      }
      25 -> {
        val result: s.e_2 = (p1 as s.e_2)
        (captured as ResultHandler).handle(result)
        return Unit
      }
    }
    return Unit
  }
}
