package app.levels

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.UiState2
import app.ui.screens.HeaderSection
import app.ui.screens.MainScreen

 class UiStateLambda(val uiState: UiState2, val onEvent: (CaldeNorEvent) -> Unit, val changed: Int, val kind: Int): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = runComposable(p1) {
        // A kind of 0 draws the main screen and any other value the header.
        when(kind) {
           0 -> MainScreen(uiState, onEvent)

           else -> HeaderSection(uiState, onEvent)
        }
    }

}
