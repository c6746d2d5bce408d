package app.torneza

import app.result.MigrationContainer
import app.result.PreparationPercent
import com.norririx.selbevex.test.iq.TorneZaViewModel
import kotlinx.coroutines.flow.update

/** Start, or restart from the pause menu: a fresh test of 20 minutes. */
object StartTest : MigrationContainer()

/** Navigation effects of the IQ test, sent on TorneZaViewModel.eventFlow. */
sealed interface TorneZaEvent

/** The results are ready: the statistics page with the number of right answers. */
data class TorneZaFinished(val correctAnswers: Int) : TorneZaEvent

/** The pause menu. */
data object TorneZaPause : TorneZaEvent

/** The test is left. */
data object TorneZaExit : TorneZaEvent

/** Sets the progress of the preparing-results step, as a percentage. */
internal fun setRemainingTime(viewModel: TorneZaViewModel, percent: Float) {
    viewModel.uiState.update {
        it.copy(resultPreparation = PreparationPercent(percent.toInt()), timeUp = false, inTime = false)
    }
}
