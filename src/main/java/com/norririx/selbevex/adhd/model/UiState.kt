package com.norririx.selbevex.adhd.model

import androidx.annotation.StringRes

/**
 * selected is null until an answer is chosen; initial defaults true.
 */
data class UiState(
    val current: Int,
    val total: Int,
    @param:StringRes val questionId: Int,
    val options: List<Option>,
    val selected: Option? = null,
    val initial: Boolean = true
)
