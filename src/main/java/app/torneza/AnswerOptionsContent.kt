package app.torneza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.result.ImageItem
import app.result.MigrationContainer as BaseEvent
import app.result.UiState2
import app.ui3.PuzzleBoard

class AnswerOptionsContent(
    private val isEnabled: Boolean,
    private val uiState: UiState2,
    private val onAnswer: (BaseEvent) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // p1 must be the answer grid as Array<Array<ImageItem>> and p2 the composer. isEnabled
        // only chooses between Arrangement.Center and Arrangement.Top.
        runComposable(p2 as Composer) { PuzzleBoard(
            p1 as Array<Array<ImageItem>>,
            if (isEnabled) Arrangement.Center
            else Arrangement.Top,
            uiState.selectedAnswers,
            onAnswer,
        ) }
        return Unit
    }
}
