package app.ui4

/** The Seamless Line tutorial page's events, handled by EventHandler index 4. */
sealed interface TutorialScreenEvent

/** The demonstration has drawn the whole figure. */
data object TutorialAnimationEnd : TutorialScreenEvent

/** The replay button (TutorialEventCallback kind 1): the demonstration again. */
data object TutorialFirstEvent : TutorialScreenEvent

/** The main button (TutorialEventCallback kind 0): on to where the tutorial was opened from. */
data object TutorialSecondEvent : TutorialScreenEvent
