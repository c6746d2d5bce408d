package app.screens

import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class OrbitKingTimerTick(private val viewModel: OrbitKingViewModel) {

    suspend fun run() {
        // After one second the displayed time is reduced by one.
        delay(1.seconds)
        viewModel._uiState.update { it.copy(time = it.time - 1) }
    }
}
