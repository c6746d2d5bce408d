package levelui

/** What the seamless-line level screen sends to its view model. */
sealed interface LevelEvent

/** The figure is traced completely: the level is won. */
data object StartLevel : LevelEvent

/** The stroke ended before the figure was complete. */
data object FailLevel : LevelEvent

data object PauseLevel : LevelEvent

data object ResumeLevel : LevelEvent

data object RestartLevel : LevelEvent

data object ExitLevel : LevelEvent

data object NoOpEvent : LevelEvent

/** Navigation asked by the seamless-line view model. */
data object ShowPauseMenu

data object NavigateHome
