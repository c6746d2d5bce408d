package app.ui.state


/** An event of the archetype test screen, handled by ArchetypeTestViewModel.onEvent. */
sealed class ArchetypeTestEvent

/** An option of the current step was picked (its index). */
data class AnswerEvent(val optionIndex: Int) : ArchetypeTestEvent()

/** Continue: saves progress and shows the next step, or scores the test on the last one. */
object BackEvent : ArchetypeTestEvent()

/** The pause button. */
object NextEvent : ArchetypeTestEvent()

/** Back to the previous step. */
object FinishEvent : ArchetypeTestEvent()

object RestartEvent : ArchetypeTestEvent()

object ResumeEvent : ArchetypeTestEvent()

object SaveExitEvent : ArchetypeTestEvent()

/** Navigation effects of the archetype test, sent on ArchetypeTestViewModel.eventFlow. */
sealed class QuizEvent

/** The pause menu. */
object NavigateEvent : QuizEvent()

/** The test is left. */
object ExitEvent : QuizEvent()
