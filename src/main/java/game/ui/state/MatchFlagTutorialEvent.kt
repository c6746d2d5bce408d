package game.ui.state

/** The Match the Flag tutorial's buttons (SendEventAction), handled by EventHandler index 19. */
sealed interface MatchFlagTutorialEvent

/** The main button: on to where the tutorial was opened from. */
data object FirstEvent : MatchFlagTutorialEvent

/** The demonstration is shown again from its first board. */
data object SecondEvent : MatchFlagTutorialEvent
