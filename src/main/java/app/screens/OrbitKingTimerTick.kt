package app.screens

import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class OrbitKingTimerTick(private val viewModel: OrbitKingViewModel) {

    suspend fun run() {
        // After one second the displayed time is reset to 0.
        delay(1.seconds)
        viewModel._uiState.update { it.copy(time = 0) }
    }
}
