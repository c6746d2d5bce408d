/*
 * Declares the taps and signals of the level statistics page as singleton data objects of one
 * sealed interface, so a handler can match all of them exhaustively with when.
 */
package app.stats

/**
 * Taps on the level statistics page.
 */
sealed interface GameLevelStatisticEvent {
    data object ContinueClicked : GameLevelStatisticEvent
    data object CloseClicked : GameLevelStatisticEvent
    data object ShareClicked : GameLevelStatisticEvent
    data object RetryLoading : GameLevelStatisticEvent
    data object NextLevelClicked : GameLevelStatisticEvent
    data object SoundEnabled : GameLevelStatisticEvent
    data object SoundDisabled : GameLevelStatisticEvent
    data object DetailsClicked : GameLevelStatisticEvent
    data object BackPressed : GameLevelStatisticEvent
}
