package com.norririx.selbevex.justsortit.game.model

/**
 * What the Just Sort It screen asks of its view model.
 */
sealed class GameAction

data class TubeTapped(val index: Int) : GameAction()

/** The pause button: stops the hint ticker and opens the pause page. */
data object PluginType : GameAction()

/** Back from the pause page: the ticker and timers run again. */
data object HintEvent : GameAction()

data object UndoEvent : GameAction()

/** The next level after a sorted board. */
data object ResetEvent : GameAction()

/** The hint: the solver's pours are played on the board. */
data object ExitEvent : GameAction()

/** Leaves the game. */
data object DismissEvent : GameAction()

/** Navigation the view model sends: the pause page. */
data object ShareEvent

/** Navigation the view model sends: out of the game. */
data object OpenEvent

/** A level of today's training is done. */
data object DailyLevelCompleted

/** The rate-us prompt after a level. */
data object ShowFeedback

/** A sorted board: the level's statistics page opens. */
data object LevelStatistic
