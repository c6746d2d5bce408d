package app.ui.state

import app.quiz.OptionsStepBase
import com.norririx.selbevex.archetype.Archetype

/**
 * Quiz screen state. question may be null, so renderers must handle it; isLoading is true until
 * the saved progress is read.
 */
data class UiState2(
    @JvmField val questionIndex: Int,
    @JvmField val total: Int,
    @JvmField val question: OptionsStepBase?,
    @JvmField val answers: List<Int>,
    @JvmField val debugResults: Map<Archetype, Int>,
    @JvmField val isLoading: Boolean,
    @JvmField val initial: Boolean = true,
)
