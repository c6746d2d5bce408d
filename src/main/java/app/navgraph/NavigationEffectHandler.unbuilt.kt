package app.navgraph

// Branches 0-3, 12, 13, 16-18 and 22 of NavigationEffectHandler.emit (Orbit King, the archetype
// test, Just Sort It, Lost Order, a close screen): they need those features' routes and events,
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
import app.puzzle.state.Paused
import app.puzzle.state.PuzzleState
import app.puzzle.state.Statistic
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
import orbitpause.OrbitExit
import orbitpause.OrbitPauseEvent
import orbitpause.OrbitRestart
import orbitpause.OrbitResume

class NavigationEffectHandlerUnbuilt(val featureId: Int, val navigator: NavController) {
    suspend fun emit(value: Any?) {
        when (featureId) {
            0 -> {
                when (val e = value as uistate.UiEvent) {
                    // The Boolean from popBackStack is ignored in every branch, so a pop with
                    // nothing left to pop does nothing further.
                    uistate.BackEvent -> navigator.popBackStack()
                    uistate.GameEvent -> navigator.navigate(CellPool)
                    is uistate.TutorialEvent ->
                        navigator.navigate(OrbitKingTutorial(if (e.isStart) "start" else "back"))
                }
            }
            1 -> {
                // Statistic carries completed, correct and mistakes, which go to the result screen
                // together with the statistic route and the game key.
                when (val state = value as PuzzleState) {
                    Paused -> navigator.navigate("pause-orbit-king")
                    is Statistic ->
                        navigateToGameResult(
                            navigator, "statistic-orbit-king", "orbit-king",
                            2131821723,
                            state.completed, state.correct, state.mistakes,
                        )
                }
            }
            2 -> {
                when (value as OrbitPauseEvent) {
                    // Restart pushes a new game entry on top rather than returning to the existing
                    // one.
                    OrbitRestart -> navigator.navigate(CellPool)
                    OrbitExit -> navigator.popBackStack()
                    OrbitResume -> {
                        // The "resume" flag is written on the game entry before popping, so it is
                        // already set when that entry is on top again. getBackStackEntry throws
                        // IllegalArgumentException when CellPool is not on the back stack, so the
                        // game entry must still sit below the pause screen.
                        navigator.getBackStackEntry(CellPool).savedStateHandle["resume"] = "action"
                        // inclusive = false keeps CellPool and removes only the entries above it,
                        // such as the pause screen.
                        navigator.popBackStack<CellPool>(inclusive = false)
                    }
                }
            }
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
            12 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // Brain Bloom uses type-safe route objects, so restart and resume below refer
                    // to the same GameRoute type.
                    uistate.GameEvent -> navigator.navigate(app.selbevex.dispatch.GameRoute)
                    is uistate.TutorialEvent ->
                        navigator.navigate(Tutorial(if (e.isStart) "start" else "back"))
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
            16 -> {
                when (val e = value as UiEvent) {
                    BackEvent -> navigator.popBackStack()
                    // DorleZoGame is a route object, so restart and resume below must use the
                    // same type.
                    GameEvent -> navigator.navigate(app.dorlezo.flow.DorleZoGame)
                    is TutorialEvent ->
                        navigator.navigate(TutorialNavigation(if (e.isStart) "start" else "back"))
                }
            }
            17 -> {
                when (val e = value as DorleZoGameEvent) {
                    DorleZoPause -> navigator.navigate("pause-lost-order")
                    is DorleZoFinished ->
                        navigateToGameResult(
                            navigator, "statistic-lost-order", "lost-order",
                            2131821413,
                            e.completed, e.correct, e.mistakes,
                        )
                }
            }
            18 -> {
                when (value as DorleZoPauseEvent) {
                    DorleZoRestart -> navigator.navigate(app.dorlezo.flow.DorleZoGame)
                    DorleZoExit -> navigator.popBackStack()
                    DorleZoResume -> {
                        // The flag is written before the pop, and the game entry must exist, or
                        // getBackStackEntry throws.
                        navigator.getBackStackEntry(DorleZoGame).savedStateHandle["resume"] = "action"
                        navigator.popBackStack<DorleZoGame>(inclusive = false)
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
