/*
 * Keeps the arguments of one showQuestionScreen call so it can be repeated with a supplied
 * Composer; each kind branch makes the identical call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package testui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.state.UiState2
import app.compose.screen.EventsUiKt.showQuestionScreen

/**
 * Повторный вызов экрана вопроса с обновлёнными флагами изменений.
 */
class UiStateContentLambda(val uiState: UiState2, val onEvent: ViewModelEventAdapter, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The stored this.changed, not invoke's changed parameter, is passed with bit 0 set,
            // so 6 becomes 7.
            0 -> showQuestionScreen(uiState, onEvent, composer, updateChangedFlags(this.changed or 1))
            else -> showQuestionScreen(uiState, onEvent, composer, updateChangedFlags(this.changed or 1))
        }
    }
}
