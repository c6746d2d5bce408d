package com.norririx.selbevex.adhd.model

import androidx.annotation.StringRes

/**
 * selectedOption is null until an answer is chosen; initial defaults true.
 */
data class UiState(
    val currentIndex: Int,
    val total: Int,
    @param:StringRes val question: Int,
    val options: List<Option>,
    val selectedOption: Option? = null,
    val initial: Boolean = true
)
