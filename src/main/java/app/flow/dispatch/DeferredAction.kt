/*
 * Runs one deferred action picked by the integer kind fixed at construction; each case first casts
 * the stored target to the type it expects. Kinds 0 to 18 each have a case, and any other value
 * takes the survey branch. Event cases hand a fixed event or destination to a handler and return
 * Unit. The other cases return a value: a number read as Float, a level model parsed by Gson from
 * a bundled JSON asset, a completion ratio, a preferences file location or a question index. A
 * target that does not match its kind fails with ClassCastException only when invoke runs.
 */
package app.flow.dispatch

import androidx.compose.runtime.State as T0_2
import androidx.compose.animation.core.Animatable as h_2
import android.app.Application
import android.content.Context
import app.selbevex.dispatch.EventHandler
import androidx.datastore.preferences.preferencesDataStoreFile
import app.selbevex.ui.NavigationTarget
import app.selbevex.ui.PageSelectedEvent
import app.content.ContentEvent
import com.norririx.selbevex.justsortit.game.model.PluginType as JustSortItEvent
import feedback2.UnlockCodeEvent
import app.flow.dispatch.ViewModelEventAdapter as JustSortItEventHandler
import app.paywall.state.RefreshGames as GamesEvent
import app.purchase.LoadTests as TestsEvent
import report.ReportDuration
import app.survey.question.CreatingPlanQuestion
import app.survey.question.PersonalizedPlanQuestion
import app.main.Destination
import app.main.TransitionHandler
import app.viewmodel.dispatch.EventDispatchAdapter
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.orbitking.model.LevelsModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import com.norririx.selbevex.garbetix.model.LevelModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import com.google.gson.Gson

/**
 * Acts as a no-argument function returning Any?, so callers get results untyped and must cast them
 * to what their kind produces.
 */
public class DeferredAction(private val target: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        // Any kind outside 0 to 18 falls through to the else branch, which expects a
        // SurveyViewModel target.
        when (kind) {
            0 -> {
                val onEvent = target as ContentEventHandler
                onEvent.invoke(ContentEvent)
                return Unit
            }
            1 -> {
                val progressAnimation = target as T0_2<*>
                // The value is only assumed to be some Number; a non-numeric value throws
                // ClassCastException here.
                return (progressAnimation.value as Number).toFloat()
            }
            2 -> {
                val viewModel = target as OrbitKingViewModel
                // The asset is read whole into a string, and use closes the reader even if reading
                // throws; a missing asset makes open throw.
                val json = viewModel.getApplication<Application>().assets.open("orbit_king_levels.json").bufferedReader().use { it.readText() }
                // Gson returns null for empty input, so the !! turns an empty asset into a
                // NullPointerException instead of a null result.
                return Gson().fromJson(json, LevelsModel::class.java)!!
            }
            3 -> {
                val preloaderProgress = target as h_2<*, *>
                return (preloaderProgress.value as Number).toFloat()
            }
            4 -> {
                val transition = target as TransitionHandler
                transition.invoke(Destination.Feedback)
                return Unit
            }
            5 -> {
                val viewModel = target as GamesViewModel
                viewModel.handleEvent(GamesEvent)
                return Unit
            }
            6 -> {
                val viewModel = target as GarbeTixViewModel
                val json = viewModel.getApplication<Application>().assets.open("twin-hunt-levels.json").bufferedReader().use { it.readText() }
                return Gson().fromJson(json, LevelModel::class.java)!!
            }
            7 -> {
                val viewModel = target as TestsViewModel
                viewModel.onEvent(TestsEvent)
                return Unit
            }
            8 -> {
                val viewModel = target as JustSortItViewModel
                val json = viewModel.getApplication<Application>().assets.open("levels.json").bufferedReader().use { it.readText() }
                val levels: com.norririx.selbevex.justsortit.game.model.LevelModel = Gson().fromJson(json, com.norririx.selbevex.justsortit.game.model.LevelModel::class.java)
                return levels
            }
            9 -> {
                val onEvent = target as EventHandler
                // Unlike the other event cases, this one builds a new PageSelectedEvent on each
                // call, pointing at NavigationTarget.GAMES.
                onEvent.invoke(PageSelectedEvent(NavigationTarget.GAMES))
                return Unit
            }
            10 -> {
                val viewModel = target as UnlockCodeViewModel
                val json = viewModel.getApplication<Application>().assets.open("unlock-code-levels.json").bufferedReader().use { it.readText() }
                return Gson().fromJson(json, com.norririx.selbevex.unlockcode.model.LevelModel::class.java)!!
            }
            11 -> {
                val onEvent = target as JustSortItEventHandler
                onEvent.invoke(JustSortItEvent)
                return Unit
            }
            12 -> {
                val viewModel = target as MatchFlagViewModel
                val json = viewModel.getApplication<Application>().assets.open("match-flag-levels.json").bufferedReader().use { it.readText() }
                return Gson().fromJson(json, com.norririx.selbevex.matchflag.model.LevelModel::class.java)!!
            }
            13 -> {
                val score = target as ReportDuration
                // Guards against a zero total, where float division would give NaN; done 3 and
                // total 4 give 0.75, while total 0 gives 0.0.
                return if ((score.total > 0L)) (score.done.toFloat()/score.total.toFloat()) else 0.0f
            }
            14 -> {
                val context = target as Context
                // Only resolves the File path for the DataStore named preferences; nothing is read
                // or created here.
                return context.preferencesDataStoreFile("preferences")
            }
            15 -> {
                val viewModel = target as NumOrderViewModel
                val json = viewModel.getApplication<Application>().assets.open("num-order.json").bufferedReader().use { it.readText() }
                return Gson().fromJson(json, com.norririx.selbevex.numorder.model.LevelModel::class.java)!!
            }
            16 -> {
                val viewModel = target as PersonalizedSurveyViewModel
                // Finds the last PersonalizedPlanQuestion and falls back to the list size when
                // there is none; for questions [A, P, B, P] the result is 3, and for five
                // questions without one it is 5.
                return viewModel.questions.indexOfLast { it is PersonalizedPlanQuestion }.let { lastIndex -> if ((lastIndex == -1)) viewModel.questions.size else lastIndex }
            }
            17 -> {
                val transition = target as TransitionHandler
                // Behaves the same as kind 4, sending Destination.Feedback to the handler.
                transition.invoke(Destination.Feedback)
                return Unit
            }
            18 -> {
                val onEvent = target as EventDispatchAdapter
                onEvent.invoke(UnlockCodeEvent)
                return Unit
            }
            else -> {
                val viewModel = target as SurveyViewModel
                // Applies the same rule to screens with CreatingPlanQuestion: screens [Q, C, Q]
                // give 1, and no match gives screens.size.
                return viewModel.screens.indexOfLast { it is CreatingPlanQuestion }.let { lastIndex -> if ((lastIndex == -1)) viewModel.screens.size else lastIndex }
            }
        }
    }
}
