package app.navgraph

// Branches 3, 13 and 22 of NavigationEffectHandler.emit (the archetype
// test, Just Sort It, a close screen): they need those features' routes and events,
// which are not written yet. Left out of the build; each goes back into the when of
// NavigationEffectHandler.kt once its feature's names exist.

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.gameflow.navigateToGameResult
import app.archetype.Loader
import app.selbevex.dispatch.GameRoute
import app.selbevex.dispatch.Tutorial
import app.dorlezo.flow.DorleZoGame
import app.dorlezo.flow.TutorialNavigation
import app.util.popUpToPrimaryRoute
import archetypetest.ArchetypeTestClose
import archetypetest.ArchetypeTestEvent
import archetypetest.ArchetypeTestFinished
import archetypetest.ArchetypeTestPause
import closescreen.CloseClicked
import dispatchpause.DispatchExit
import dispatchpause.DispatchPauseEvent
import dispatchpause.DispatchRestart
import dispatchpause.DispatchResume
import lostordergame.DorleZoFinished
import lostordergame.DorleZoGameEvent
import lostordergame.DorleZoPause
import lostorderpause.DorleZoExit
import lostorderpause.DorleZoPauseEvent
import lostorderpause.DorleZoRestart
import lostorderpause.DorleZoResume

class NavigationEffectHandlerUnbuilt(val featureId: Int, val navigator: NavController) {
    suspend fun emit(value: Any?) {
        when (featureId) {
            3 -> {
                when (val e = value as ArchetypeTestEvent) {
                    ArchetypeTestPause -> navigator.navigate("archetype-test-pause")
                    // Close leaves the test through popUpToPrimaryRoute rather than a single pop.
                    ArchetypeTestClose -> navigator.popUpToPrimaryRoute()
                    is ArchetypeTestFinished -> {
                        // secondary is read as a pair; its first and second components follow
                        // primary in the Loader arguments.
                        val axes = e.secondary
                        navigator.navigate(
                            Loader(e.primary, axes.first, axes.second),
                        )
                    }
                }
            }
            13 -> {
                when (value as DispatchPauseEvent) {
                    DispatchRestart -> navigator.navigate(app.selbevex.dispatch.GameRoute)
                    DispatchExit -> navigator.popBackStack()
                    DispatchResume -> {
                        // The flag is set on the GameRoute entry before popping; the pop keeps
                        // that entry and drops the pause screen above it.
                        navigator.getBackStackEntry(GameRoute).savedStateHandle["resume"] = "action"
                        navigator.popBackStack<GameRoute>(inclusive = false)
                    }
                }
            }
            22 -> {
                // Only one event exists here, so every value reaching this branch pops exactly
                // once.
                when (value as CloseClicked) {
                    CloseClicked -> navigator.popBackStack()
                }
            }
        }
    }
}
