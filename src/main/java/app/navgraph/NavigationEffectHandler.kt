/*
 * Turns UI events from many game screens into NavController calls, using one flow collector per
 * screen. The featureId given at construction picks a branch of emit. That branch casts the
 * incoming value to the screen's event type and maps each case to a navigate, pop or result call.
 * Intro screens share the uistate.UiEvent shape, game screens emit pause, finish and tutorial
 * events, and pause screens emit restart, resume and exit. Resume writes "action" = "resume" into
 * a back stack entry's savedStateHandle before popping, so a collector reading that key, as
 * OrbitKingCollector does, sees the flag once the game entry is on top again.
 */
package app.navgraph

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.puzzle.state.Paused
import app.puzzle.state.PuzzleState
import app.puzzle.state.Statistic
import orbitpause.OrbitExit
import orbitpause.OrbitPauseEvent
import orbitpause.OrbitRestart
import orbitpause.OrbitResume
import app.gameflow.navigateToGameResult
import app.navigation.CancelSubscriptionRoute
import app.navigation.DesktopSubscriptionRoute
import app.navigation.RefundSubscriptionRoute
import kotlinx.coroutines.flow.FlowCollector
import app.archetype.Loader
import app.selbevex.dispatch.GameRoute
import util.popUpToPrimaryRoute
import app.ui.state.QuizEvent as ArchetypeTestEvent
import app.ui.state.ExitEvent as ArchetypeTestClose
import app.ui.state.ShowResult as ArchetypeTestFinished
import app.ui.state.NavigateEvent as ArchetypeTestPause
import com.norririx.selbevex.settings.debug.DebugEvent.Back as CloseClicked
import dispatchpause.DispatchExit
import dispatchpause.DispatchPauseEvent
import dispatchpause.DispatchRestart
import dispatchpause.DispatchResume
import app.dorlezo.flow.DorleZoGame
import app.dorlezo.flow.TutorialNavigation
import lostordergame.DorleZoFinished
import lostordergame.DorleZoGameEvent
import lostordergame.DorleZoPause
import lostorderpause.DorleZoExit
import lostorderpause.DorleZoPauseEvent
import lostorderpause.DorleZoRestart
import lostorderpause.DorleZoResume
import matchflaggame.MatchFlagFinished
import matchflaggame.MatchFlagGameEvent
import matchflaggame.MatchFlagPause
import matchflaggame.MatchFlagTutorial
import matchflagpause.MatchFlagExit
import matchflagpause.MatchFlagPauseEvent
import matchflagpause.MatchFlagRestart
import matchflagpause.MatchFlagResume
import numordergame.NumOrderFinished
import numordergame.NumOrderGameEvent
import numordergame.NumOrderPause
import numordergame.NumOrderTutorial
import numorderpause.NumOrderExit
import numorderpause.NumOrderPauseEvent
import numorderpause.NumOrderRestart
import numorderpause.NumOrderResume
import pandagame.PandaFinished
import pandagame.PandaGameEvent
import pandagame.PandaPause
import pandagame.PandaTutorial
import pandapause.PandaExit
import pandapause.PandaPauseEvent
import pandapause.PandaRestart
import pandapause.PandaResume
import seamlesspause.SeamlessExit
import seamlesspause.SeamlessPauseEvent
import seamlesspause.SeamlessRestart
import seamlesspause.SeamlessResume
import seamlesstutorial.SeamlessLevelSelected
import seamlesstutorial.SeamlessTutorialClose
import seamlesstutorial.SeamlessTutorialEvent
import seamlesstutorial.SeamlessTutorialStep
import subscription.CancelClicked
import subscription.DesktopClicked
import subscription.RefundClicked
import subscription.SubscriptionBack
import subscription.SubscriptionEvent
import twinfoodgame.PriroMexFinished
import twinfoodgame.PriroMexGameEvent
import twinfoodgame.PriroMexPause
import twinfoodgame.PriroMexTutorial
import twinfoodpause.PriroMexExit
import twinfoodpause.PriroMexPauseEvent
import twinfoodpause.PriroMexRestart
import twinfoodpause.PriroMexResume
import twinhuntpause.GarbeTixExit
import twinhuntpause.GarbeTixPauseEvent
import twinhuntpause.GarbeTixRestart
import twinhuntpause.GarbeTixResume
import uistate.BackEvent
import uistate.GameEvent
import uistate.TutorialEvent
import uistate.UiEvent
import unlockcodegame.UnlockCodeFinished
import unlockcodegame.UnlockCodeGameEvent
import unlockcodegame.UnlockCodePause
import unlockcodegame.UnlockCodeTutorial
import unlockcodepause.UnlockCodeExit
import unlockcodepause.UnlockCodePauseEvent
import unlockcodepause.UnlockCodeRestart
import unlockcodepause.UnlockCodeResume

/**
 * Single handler that dispatches nav events to NavController.
 */
class NavigationEffectHandler(
    val featureId: Int,
    val navigator: NavController,
) : FlowCollector<Any?> {
    /**
     * Runs once for each emitted value, on the collecting coroutine. featureId alone decides the
     * cast, so a null value or one of another type makes the cast throw rather than being ignored;
     * each handler must only collect the flow whose events match its id. Example: featureId 4 with
     * uistate.GameEvent pushes "game-twin-food".
     */
    override suspend fun emit(value: Any?) {
        // Ids 0 to 28 have their own branches; every other id, negative ones included, falls to
        // the else branch for the num-order pause screen.
        when (featureId) {
            0 -> {
                // OrbitKing intro branch: its routes are type-safe objects, so the tutorial mode
                // travels as the Tutorial constructor argument ("start" or "back") rather than
                // inside a route string.
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // This pushes the same OrbitKingGameRoute object that the pause branch (2)
                    // later looks up by type on resume.
                    uistate.GameEvent -> navigator.navigate(OrbitKingGameRoute)
                    is uistate.TutorialEvent ->
                        navigator.navigate(Tutorial(if (e.isStart) "start" else "back"))
                }
            }
            1 -> {
                // The game screen reports PuzzleState values rather than events, and this when has
                // no else, so a state matching neither Paused nor Statistic leads to no
                // navigation.
                when (val state = value as PuzzleState) {
                    // Pausing pushes the pause screen on top of the game entry, which the resume
                    // case in branch 2 depends on finding below it.
                    Paused -> navigator.navigate("pause-orbit-king")
                    is Statistic ->
                        navigateToGameResult(
                            navigator, "statistic-orbit-king", "orbit-king",
                            2131821723,
                            state.isCompleted, state.correct, state.mistakes,
                        )
                }
            }
            2 -> {
                when (value as OrbitPauseEvent) {
                    // Restart navigates with no NavOptions, unlike the seamless-line branch, which
                    // first pops back to its intro.
                    OrbitRestart -> navigator.navigate(OrbitKingGameRoute)
                    // Exit pops only the single top entry.
                    OrbitExit -> navigator.popBackStack()
                    OrbitResume -> {
                        // The "resume" flag is written on the game entry before popping, so it is
                        // already set when that entry is on top again. getBackStackEntry throws
                        // IllegalArgumentException when OrbitKingGameRoute is not on the back stack, so the
                        // game entry must still sit below the pause screen.
                        navigator.getBackStackEntry(OrbitKingGameRoute).savedStateHandle["action"] = "resume"
                        // inclusive = false keeps OrbitKingGameRoute and removes only the entries above it,
                        // such as the pause screen.
                        navigator.popBackStack<OrbitKingGameRoute>(inclusive = false)
                    }
                }
            }
            3 -> {
                // The archetype-test imports are aliases, so ArchetypeTestPause,
                // ArchetypeTestClose and ArchetypeTestFinished are NavigateEvent, ExitEvent and
                // ShowResult from app.ui.state.
                when (val e = value as ArchetypeTestEvent) {
                    ArchetypeTestPause -> navigator.navigate("archetype-test-pause")
                    ArchetypeTestClose -> navigator.popUpToPrimaryRoute()
                    is ArchetypeTestFinished -> {
                        // secondary is read as a pair: its first and second become the second and
                        // third Loader arguments, after primary.
                        val axes = e.secondary
                        navigator.navigate(
                            Loader(e.primary, axes.first, axes.second),
                        )
                    }
                }
            }
            4 -> {
                // String-route intro: isStart true gives "tutorial-twin-food/action=start", and
                // false gives "tutorial-twin-food/action=back".
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    uistate.GameEvent -> navigator.navigate("game-twin-food")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-twin-food/action=${if (e.isStart) "start" else "back"}")
                }
            }
            5 -> {
                // On finish, navigateToGameResult receives the navigator, the result route, a game
                // key, a fixed number passed as given, and the completed, correct and mistakes
                // values, in that order.
                when (val e = value as PriroMexGameEvent) {
                    PriroMexPause -> navigator.navigate("pause-twin-food")
                    is PriroMexFinished ->
                        navigateToGameResult(
                            navigator, "statistic-twin-food", "twin-food",
                            2131822067,
                            e.completed, e.correct, e.mistakes,
                        )
                    // The in-game tutorial button sends action=continue, a third value that the
                    // intro branches never send.
                    PriroMexTutorial -> navigator.navigate("tutorial-twin-food/action=continue")
                }
            }
            6 -> {
                when (value as PriroMexPauseEvent) {
                    // Restart and the catch path below both navigate to "game-twin-food", so a
                    // missing game entry ends the same way as a restart.
                    PriroMexRestart -> navigator.navigate("game-twin-food")
                    PriroMexResume -> {
                        // getBackStackEntry(String) throws IllegalArgumentException when no entry
                        // has that route, so the flag is written only when the game entry exists;
                        // the pop that follows keeps that entry and removes what lies above it.
                        try {
                            navigator.getBackStackEntry("game-twin-food").savedStateHandle["action"] = "resume"
                            navigator.popBackStack("game-twin-food", false)
                        } catch (exception: Exception) {
                            // The game entry is no longer on the back stack, so start it anew
                            navigator.navigate("game-twin-food")
                        }
                    }
                    // Exit pops one entry and writes no flag, so the game entry below gets no
                    // "resume" action.
                    PriroMexExit -> navigator.popBackStack()
                }
            }
            7 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // The panda game and tutorial routes use the "panda" form, while its pause and
                    // result routes use "hidden-panda"; each string must match a destination name
                    // exactly.
                    uistate.GameEvent -> navigator.navigate("game-panda")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-panda/action=${if (e.isStart) "start" else "back"}")
                }
            }
            8 -> {
                when (val e = value as PandaGameEvent) {
                    // Pausing goes to "hidden-panda-pause", the screen whose events branch 9
                    // handles.
                    PandaPause -> navigator.navigate("hidden-panda-pause")
                    is PandaFinished ->
                        navigateToGameResult(
                            navigator, "hidden-panda-statistic", "hidden-panda",
                            2131821138,
                            e.completed, e.correct, e.mistakes,
                        )
                    PandaTutorial -> navigator.navigate("tutorial-panda/action=continue")
                }
            }
            9 -> {
                when (value as PandaPauseEvent) {
                    PandaRestart -> navigator.navigate("game-panda")
                    // Resume writes the "resume" flag on the game entry, then pops back to it.
                    PandaResume -> {
                        // No catch surrounds this, so the "game-panda" entry must already be on
                        // the back stack; otherwise the exception leaves emit.
                        navigator.getBackStackEntry("game-panda").savedStateHandle["action"] = "resume"
                        navigator.popBackStack("game-panda", false)
                    }
                    PandaExit -> navigator.popBackStack()
                }
            }
            10 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // The twin-hunt intro here and its pause branch (11) both target
                    // "game-twin-hunt", so starting from the intro and restarting from pause push
                    // the same destination.
                    uistate.GameEvent -> navigator.navigate("game-twin-hunt")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-twin-hunt/action=${if (e.isStart) "start" else "back"}")
                }
            }
            11 -> {
                when (value as GarbeTixPauseEvent) {
                    GarbeTixRestart -> navigator.navigate("game-twin-hunt")
                    GarbeTixResume -> {
                        // As in the panda branch, the lookup has no fallback and needs
                        // "game-twin-hunt" on the back stack.
                        navigator.getBackStackEntry("game-twin-hunt").savedStateHandle["action"] = "resume"
                        navigator.popBackStack("game-twin-hunt", false)
                    }
                    GarbeTixExit -> navigator.popBackStack()
                }
            }
            12 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // Just Sort It uses type-safe route objects (GameRoute, Tutorial).
                    uistate.GameEvent -> navigator.navigate(app.selbevex.dispatch.GameRoute)
                    is uistate.TutorialEvent ->
                        navigator.navigate(app.selbevex.dispatch.Tutorial(if (e.isStart) "start" else "back"))
                }
            }
            13 -> {
                // GameRoute here is the imported app.selbevex.dispatch.GameRoute, the same class
                // that branch 12 and the restart case navigate to, so the typed lookup finds the
                // entry they created.
                when (value as DispatchPauseEvent) {
                    DispatchRestart -> navigator.navigate(app.selbevex.dispatch.GameRoute)
                    DispatchExit -> navigator.popBackStack()
                    DispatchResume -> {
                        navigator.getBackStackEntry(GameRoute).savedStateHandle["action"] = "resume"
                        // inclusive = false keeps the GameRoute entry on top after the pop, so the
                        // flag written just above is read by that entry's owner.
                        navigator.popBackStack<GameRoute>(inclusive = false)
                    }
                }
            }
            14 -> {
                // Level selection puts the level into the route as a query argument: level 3 gives
                // "game-seamless-line?level=3". Tutorial steps use the start/back form of the
                // other intros.
                when (val e = value as SeamlessTutorialEvent) {
                    SeamlessTutorialClose -> navigator.popBackStack()
                    is SeamlessLevelSelected -> navigator.navigate("game-seamless-line?level=${e.level}")
                    is SeamlessTutorialStep -> navigator.navigate("tutorial-seamless-line/action=${if (e.isStart) "start" else "back"}")
                }
            }
            15 -> {
                when (value as SeamlessPauseEvent) {
                    // popUpTo without inclusive removes every entry above "intro-seamless-line"
                    // but keeps the intro itself, then pushes a new game: a stack of intro, game,
                    // pause becomes intro, game.
                    SeamlessRestart ->
                        navigator.navigate(
                            "game-seamless-line",
                            navOptions { popUpTo("intro-seamless-line") },
                        )
                    SeamlessResume -> {
                        // previousBackStackEntry is the entry just below the current top, not one
                        // looked up by route, so the flag lands on the game only when the pause
                        // screen sits directly above it. When there is no such entry, the ?. chain
                        // skips the write and the pop still runs.
                        navigator.previousBackStackEntry?.savedStateHandle?.set("action", "resume")
                        navigator.popBackStack("game-seamless-line", false)
                    }
                    // Exit pops only the top entry, as in the other pause branches.
                    SeamlessExit -> navigator.popBackStack()
                }
            }
            16 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // DorleZoGame is a route object, so restart and resume below must use the
                    // same type.
                    uistate.GameEvent -> navigator.navigate(app.dorlezo.flow.DorleZoGame)
                    is uistate.TutorialEvent ->
                        navigator.navigate(TutorialNavigation(if (e.isStart) "start" else "back"))
                }
            }
            17 -> {
                // The lost-order game pauses to a string route, "pause-lost-order", while the game
                // itself is the DorleZoGame object; branch 18 handles that pause screen.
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
                    // Restart pushes a new DorleZoGame entry without popping the old one or the
                    // pause screen.
                    DorleZoRestart -> navigator.navigate(app.dorlezo.flow.DorleZoGame)
                    DorleZoExit -> navigator.popBackStack()
                    DorleZoResume -> {
                        navigator.getBackStackEntry(DorleZoGame).savedStateHandle["action"] = "resume"
                        navigator.popBackStack<DorleZoGame>(inclusive = false)
                    }
                }
            }
            19 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    uistate.GameEvent -> navigator.navigate("game-unlock-code")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-unlock-code/action=${if (e.isStart) "start" else "back"}")
                }
            }
            20 -> {
                when (val e = value as UnlockCodeGameEvent) {
                    // Pause pushes "pause-unlock-code", whose events are handled by branch 21.
                    UnlockCodePause -> navigator.navigate("pause-unlock-code")
                    is UnlockCodeFinished ->
                        navigateToGameResult(
                            navigator, "statistic-unlock-code", "unlock-code",
                            2131822075,
                            e.completed, e.correct, e.mistakes,
                        )
                    UnlockCodeTutorial -> navigator.navigate("tutorial-unlock-code/action=continue")
                }
            }
            21 -> {
                when (value as UnlockCodePauseEvent) {
                    UnlockCodeRestart -> navigator.navigate("game-unlock-code")
                    UnlockCodeResume -> {
                        // The lookup needs "game-unlock-code" on the back stack, since
                        // getBackStackEntry throws when the route is absent.
                        navigator.getBackStackEntry("game-unlock-code").savedStateHandle["action"] = "resume"
                        navigator.popBackStack("game-unlock-code", false)
                    }
                    UnlockCodeExit -> navigator.popBackStack()
                }
            }
            22 -> {
                // The cast already fixes the type, and CloseClicked is matched as an object, so
                // every value this branch accepts pops one entry.
                when (value as CloseClicked) {
                    CloseClicked -> navigator.popBackStack()
                }
            }
            23 -> {
                // Subscription cases are matched with is, and each destination is passed as the
                // route class's INSTANCE value.
                when (value as SubscriptionEvent) {
                    is SubscriptionBack  -> navigator.popBackStack()
                    is CancelClicked  -> navigator.navigate(app.navigation.CancelSubscriptionRoute.INSTANCE)
                    is RefundClicked  -> navigator.navigate(app.navigation.RefundSubscriptionRoute.INSTANCE)
                    is DesktopClicked  -> navigator.navigate(app.navigation.DesktopSubscriptionRoute.INSTANCE)
                }
            }
            24 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    uistate.GameEvent -> navigator.navigate("game-match-flag")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-match-flag/action=${if (e.isStart) "start" else "back"}")
                }
            }
            25 -> {
                // Match flag reports isCompleted and incorrect. incorrect fills the mistakes slot
                // of navigateToGameResult, and the game key is "match-the-flag", while the routes
                // use "match-flag".
                when (val e = value as MatchFlagGameEvent) {
                    MatchFlagPause -> navigator.navigate("pause-match-flag")
                    is MatchFlagFinished ->
                        navigateToGameResult(
                            navigator, "statistic-match-flag", "match-the-flag",
                            2131821545,
                            e.isCompleted, e.correct, e.incorrect,
                        )
                    MatchFlagTutorial -> navigator.navigate("tutorial-match-flag/action=continue")
                }
            }
            26 -> {
                when (value as MatchFlagPauseEvent) {
                    MatchFlagRestart -> navigator.navigate("game-match-flag")
                    MatchFlagResume -> {
                        // As in the other string-route resumes, the flag is set on
                        // "game-match-flag" before the pop exposes it.
                        navigator.getBackStackEntry("game-match-flag").savedStateHandle["action"] = "resume"
                        navigator.popBackStack("game-match-flag", false)
                    }
                    MatchFlagExit -> navigator.popBackStack()
                }
            }
            27 -> {
                when (val e = value as uistate.UiEvent) {
                    uistate.BackEvent -> navigator.popBackStack()
                    // Num-order intro: start goes to "game-num-order", which the else branch's
                    // restart and resume also use.
                    uistate.GameEvent -> navigator.navigate("game-num-order")
                    is uistate.TutorialEvent ->
                        navigator.navigate("tutorial-num-order/action=${if (e.isStart) "start" else "back"}")
                }
            }
            28 -> {
                when (val e = value as NumOrderGameEvent) {
                    // On finish, the result route is "statistic-num-order" with game key
                    // "num-order", using the same argument order as the other finish cases.
                    NumOrderPause -> navigator.navigate("pause-num-order")
                    is NumOrderFinished ->
                        navigateToGameResult(
                            navigator, "statistic-num-order", "num-order",
                            2131821706,
                            e.completed, e.correct, e.mistakes,
                        )
                    NumOrderTutorial -> navigator.navigate("tutorial-num-order/action=continue")
                }
            }
            else -> {
                // Any value reaching here is cast to NumOrderPauseEvent, so an unknown featureId
                // with a foreign value throws at this cast.
                when (value as NumOrderPauseEvent) {
                    NumOrderRestart -> navigator.navigate("game-num-order")
                    NumOrderResume -> {
                        navigator.getBackStackEntry("game-num-order").savedStateHandle["action"] = "resume"
                        navigator.popBackStack("game-num-order", false)
                    }
                    NumOrderExit -> navigator.popBackStack()
                }
            }
        }
    }
}
