package app.torneza

import app.result.ImageItem
import app.result.UiState2
import app.ui3.PuzzleBoard

class AnswerOptionsContent(
    private val isEnabled: Boolean,
    private val uiState: UiState2,
    private val onAnswer: (BaseEvent) -> Unit,
) : L8.c_2 {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // p1 must be the answer grid as Array<Array<ImageItem>> and p2 the composer. isEnabled
        // only chooses between B.l_2.d and B.l_2.b.
        PuzzleBoard(
            p1 as Array<Array<ImageItem>>,
            if (isEnabled) B.l_2.d
            else B.l_2.b,
            uiState.selectedAnswers,
            onAnswer,
            p2 as R.m_2,
            520,
        )
        return Unit
    }
}
