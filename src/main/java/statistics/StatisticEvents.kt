package statistics

/** An event of the IQ statistics page, handled by EventDispatchAdapter type 1. */
sealed interface StatisticEvent

/** "No" on the did-you-like-it card. */
data object BackEvent : StatisticEvent

/** "Yes" on the did-you-like-it card. */
data object OpenEvent : StatisticEvent

/** Opens the feedback page. */
data object TapEvent : StatisticEvent

/** Closes the page and the test. */
data object CloseEvent : StatisticEvent

/** Hides the card and takes the test again. */
data object DismissEvent : StatisticEvent

/** Effects of the statistics page, sent to its navigation. */
sealed interface StatisticEffect

data object TapEffect : StatisticEffect

data object CloseEffect : StatisticEffect

data object DismissEffect : StatisticEffect
