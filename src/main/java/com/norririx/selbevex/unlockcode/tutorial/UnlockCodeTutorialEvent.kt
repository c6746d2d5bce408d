package com.norririx.selbevex.unlockcode.tutorial

/** The Unlock Code tutorial's buttons, handled by EventHandler index 10. */
sealed interface UnlockCodeTutorialEvent {
    /** The main button: on to where the tutorial was opened from. */
    data object UnlockCodeTutorial1st : UnlockCodeTutorialEvent

    /** The demonstration is shown again from the start. */
    data object UnlockCodeTutorial2nd : UnlockCodeTutorialEvent
}
