package feedback2

/**
 * Events of the feedback screen, dispatched by EventDispatchAdapter to FeedbackViewModel: close
 * ([UnlockCodeEvent]) or send ([Submit]).
 */
sealed class FeedbackEvent

data object UnlockCodeEvent : FeedbackEvent()
