@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.selbevex.screens.drawAnswerButton
import app.selbevex.screens.drawAnswerOptions as showOptionButton
import app.ui.option.AgeRange as Answers
import app.ui.option.IconOption
import app.util2.AppUtils.Companion.EmotionRating as showChoicePanel

/** Лямбда используется внутри Composable */
class OptionComposableLambda(
    private val kind: Int,
    private val option: Any,
    private val onEvent: (Nothing) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored, and the stored flags get the low bit set. option must
     * be Answers (kind 0: an IconOption), or the cast throws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        when (kind) {
            // kind 0 shows showOptionButton, kind 1 shows showChoicePanel, and any other kind
            // shows drawAnswerButton.
            0 -> runComposable(composer) { showOptionButton(
                option = option as IconOption,
                onEvent = onEvent as (IconOption) -> Unit,
            ) }

            1 -> showChoicePanel(
                option as Answers,
                onEvent as (Answers) -> Unit,
                composer,
                updatedChanged
            )

            else -> runComposable(composer) { drawAnswerButton(
                option as Answers,
                onEvent as (Answers) -> Unit,
            ) }
        }
    }
}
