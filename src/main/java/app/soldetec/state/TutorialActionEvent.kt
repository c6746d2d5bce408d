package app.soldetec.state

/** The Num Order tutorial's buttons (TutorialEventAction), handled by EventHandler index 25. */
sealed interface NumOrderTutorialEvent

/** The main button: on to where the tutorial was opened from. */
data object PrimaryActionEvent : NumOrderTutorialEvent

/** The demonstration is shown again from its first board. */
data object SecondaryActionEvent : NumOrderTutorialEvent
