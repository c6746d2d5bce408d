package introui

/** The Seamless Line intro's events, handled by PriteTorIntroViewModel.onEvent (EventHandler index 2). */
sealed interface IntroEvent

/** Play: the tutorial before the first game, the game afterwards (TutorialGate). */
data object StartTutorial : IntroEvent

/** Back: leaves the intro. */
data object Skip : IntroEvent

/** The intro shows again (SwitchFunction1 variant 20): its level and score are read anew. */
data object Retry : IntroEvent

/** How to play: the tutorial, opened from the intro. */
data object Dismiss : IntroEvent

/** Nothing to do. */
data object Ignore : IntroEvent
