package app.result

/** An event of the IQ test screen, handled by TorneZaViewModel.onEvent. */
abstract class MigrationContainer

/** The close button: the test asks for the pause menu. */
object CloseRequested : MigrationContainer()

/** Next: the selected answer is scored and the next question shown, or the results prepared. */
object Event2 : MigrationContainer()

/** Save and exit from the pause menu: progress is saved and the test left. */
object Event3 : MigrationContainer()

/** Resume from the pause menu: the countdown goes on. */
object ResumeTest : MigrationContainer()
