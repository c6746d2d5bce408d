package uistate

/**
 * Taps on a game's intro page: back (FirstEvent), play (SecondEvent) and the tutorial button
 * (ThirdEvent).
 */
sealed interface IntroGameEvent

data object FirstEvent : IntroGameEvent

data object SecondEvent : IntroGameEvent

data object ThirdEvent : IntroGameEvent
