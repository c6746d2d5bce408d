package app.ui.state

import app.quiz.OptionsStepBase

/**
 * Quiz screen state. question may be null, so renderers must handle it.
 */
data class UiState(
    @JvmField val currentIndex: Int,
    @JvmField val total: Int,
    @JvmField val question: OptionsStepBase?,
    @JvmField val answers: List<*>,
    @JvmField val debugResults: Map<*, *>,
    @JvmField val initial: Boolean
)
