package iqintro

/** One earlier IQ result on the intro page. */
data class ScoreEntry(val date: String, val score: Long)

/** The IQ intro page: the last results, newest first. */
data class IqIntroState(val scoreHistory: List<ScoreEntry>)

/** Events of the IQ intro page. */
sealed interface IqIntroEvent

/** Start the test. */
data object IntroEventOne : IqIntroEvent

/** Back. */
data object IntroEventTwo : IqIntroEvent
