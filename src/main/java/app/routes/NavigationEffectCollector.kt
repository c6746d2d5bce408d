/*
 * Turns screen events into NavController calls. The kind chosen at construction decides which
 * event type emit expects: 0 is intro game, 1 is tutorial, 2 is TorneZa, 3 is a plain back event,
 * and any other value is a rate-us submit. Each value is cast to that kind's type, so the events a
 * collector receives must match its kind or the cast throws.
 */
package app.routes

import androidx.navigation.NavController
import app.feedback2.RateUsSubmitEvent
import uistate.BackEvent as IntroGameClose
import uistate.UiEvent as IntroGameEvent
import uistate.GameEvent as IntroGamePlay
import uistate.TutorialEvent as IntroGameTutorial
import app.routes.SoldeTecGameRoute as PluginType
import app.torneza.TorneZaEvent
import app.torneza.TorneZaExit
import app.torneza.TorneZaFinished
import app.torneza.TorneZaPause
import uistate.BackEvent
import app.tutorial.TutorialClose
import app.tutorial.TutorialEvent
import app.tutorial.TutorialPlay
import app.tutorial.TutorialResume
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind stays fixed for each instance. IntroGameCollector passes 0 and SoldeTecTutorialCollector
 * passes 1.
 */
class NavigationEffectCollector(val kind: Int, val navigator: NavController) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {

            0-> {
                when (val event = value as IntroGameEvent) {
                    IntroGameClose -> {
                        navigator.popBackStack()
                    }
                    IntroGamePlay -> {
                        navigator.navigate(PluginType)
                    }
                    is IntroGameTutorial -> {
                        // If isStart is true the Tutorial route carries "start", otherwise it
                        // carries "back".
                        val action = if (event.isStart) "start" else "back"
                        navigator.navigate(Tutorial(action))
                    }
                }
            }
            1 -> {
                when (value as TutorialEvent) {
                    TutorialPlay -> {
                        navigator.navigate(PluginType)
                    }
                    TutorialClose -> {
                        navigator.popBackStack()
                    }
                    TutorialResume -> {
                        val destination = PluginType
                        // Writes "resume" into the game entry's saved state before popping back to
                        // it, so that screen finds the action once it is on top. The entry must
                        // already be on the back stack, or getBackStackEntry throws.
                        navigator.getBackStackEntry(destination).savedStateHandle["action"] = "resume"
                        // Passing inclusive false keeps the game entry and removes only the
                        // entries above it.
                        navigator.popBackStack(destination, false)
                    }
                }
            }
            2 -> {
                when (val event = value as TorneZaEvent) {
                    is TorneZaFinished -> {
                        // The count is built into the string route, so 7 correct answers gives
                        // iq-test-statistic/correctAnswers=7.
                        navigator.navigate("iq-test-statistic/correctAnswers=${event.correctAnswers}")
                    }
                    TorneZaPause -> {
                        navigator.navigate("iq-test-pause")
                    }
                    TorneZaExit -> {
                        // Removes the iq-test entry together with everything above it.
                        navigator.popBackStack("iq-test", inclusive = true)
                    }
                }
            }
            3 -> {
                when (value as BackEvent) {
                    BackEvent -> {
                        navigator.popBackStack()
                    }
                }
            }
            else -> {
                // This branch handles every kind outside 0 to 3.
                when (value as RateUsSubmitEvent) {
                    RateUsSubmitEvent -> navigator.popBackStack()
                }
            }
        }

    }

}
