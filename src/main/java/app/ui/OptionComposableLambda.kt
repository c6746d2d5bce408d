package app.ui

import androidx.compose.runtime.Composer

/** Лямбда используется внутри Composable */
private class OptionComposableLambda(
    private val kind: Int,
    private val option: Any,
    private val onEvent: (Any) -> Unit,
    private val changedFlags: Int
) : (Composer?, Int) -> Unit {

    /**
     * The incoming changed value is ignored, and the stored flags get the low bit set. option must
     * be Answers, or the cast throws.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        val updatedChanged = changedFlags or 1
        when (kind) {
            // kind 0 shows showOptionButton, kind 1 shows showChoicePanel, and any other kind
            // shows drawAnswerButton.
            0 -> showOptionButton(
                option = option as Answers,
                onEvent = onEvent,
                composer = composer,
                changed = updatedChanged
            )

            1 -> showChoicePanel(
                option = option as Answers,
                onEvent = onEvent,
                composer = composer,
                changed = updatedChanged
            )

            else -> drawAnswerButton(
                option = option as Answers,
                onEvent = onEvent,
                composer = composer,
                changed = updatedChanged
            )
        }
    }
}
