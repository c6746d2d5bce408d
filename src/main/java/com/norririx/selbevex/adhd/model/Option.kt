/*
 * One answer choice: icon and text resource ids plus its score.
 */
package com.norririx.selbevex.adhd.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Option(
    @param:DrawableRes val icon: Int,
    @param:StringRes val text: Int,
    val score: Int
)
