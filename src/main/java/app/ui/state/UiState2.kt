package app.ui.state

import app.quiz.OptionsStepBase

/**
 * Quiz screen state. question may be null, so renderers must handle it; isLoading is true until
 * the saved progress is read.
 */
data class UiState2(
    @JvmField val questionIndex: Int,
    @JvmField val total: Int,
    @JvmField val question: OptionsStepBase?,
    @JvmField val answers: List<*>,
    @JvmField val debugResults: Map<*, *>,
    @JvmField val isLoading: Boolean,
    @JvmField val initial: Boolean = true,
)
