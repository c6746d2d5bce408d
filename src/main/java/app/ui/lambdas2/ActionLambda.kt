/*
 * Callable object that renders one of four composables picked by index, handing each the stored
 * modifier, callback and stored flag values, one of them with its lowest bit set before
 * updateChangedFlags.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import helpers.OffsetHelper

import app.util.BackButton

import d0.o_2

import components.UiComponents

class ActionLambda(
    val modifier: o_2,
    val callback: () -> Unit,
    val defaultValue: Int,
    val currentCase: Int,
    val index: Int
) : (Composer?, Int) -> Unit {

    /**
     * Fixes index at 0, so objects built through this constructor always render AnimatedProgress.
     */
    constructor(
        defaultValue: Int,
        currentCase: Int,
        modifier: o_2,
        callback: () -> Unit
    ) : this(modifier, callback, defaultValue, currentCase, 0)

    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        // Case 0 takes currentCase as the changed flags; the others take defaultValue
        return when (index){
            // With defaultValue 4 the flags become 5; any index other than 0, 1 or 2, negatives
            // included, reaches tappableRow.
            2 -> UiComponents.FeedbackRow(updateChangedFlags(defaultValue or 1), currentCase, composer, modifier, callback)
            1 -> BackButton(updateChangedFlags(defaultValue or 1), currentCase, composer, modifier, callback)
            0 -> UiComponents.AnimatedProgress(defaultValue, updateChangedFlags(currentCase or 1), composer, modifier, callback)
            else -> OffsetHelper.tappableRow(updateChangedFlags(defaultValue or 1), currentCase, composer, modifier, callback)
        }
    }
}
