package app.state3

/** The Dot Weave tutorial's buttons (EventDispatchAction), handled by EventHandler's last branch. */
sealed interface TutorialScreenEvent

/** The main button: on to where the tutorial was opened from. */
data object TutorialActionOne : TutorialScreenEvent

/** The demonstration is shown again from its first board. */
data object TutorialActionTwo : TutorialScreenEvent
