/*
 * Callable object that renders one of five icon or button composables picked by index, each given
 * the stored modifier, callback and defaultValue with its lowest bit set.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.auth2.ComposeUiUtils

import app.util2.AppUtils

import d0.o_2

import components.UiComponents

class AnimationActionLambda(
    val defaultValue: Int,
    val index: Int,
    val modifier: o_2,
    val callback: () -> Unit
) : (Composer?, Int) -> Unit {

    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        // Indexes 0 to 3 pick a fixed composable; 4, any larger value and any negative fall to
        // FeedbackButton.
        return when (index){
            0 -> {
                // defaultValue 6 is passed as updateChangedFlags(7); an odd value is unchanged by
                // the or.
                UiComponents.AnimatedIcon(modifier, callback, composer, updateChangedFlags(defaultValue or 1))
            }
            1 -> {
                UiComponents.FadeOutIcon(modifier, callback, composer, updateChangedFlags(defaultValue or 1))
            }
            2 -> {
                UiComponents.FadeInIcon(modifier, callback, composer, updateChangedFlags(defaultValue or 1))
            }
            3 -> {
                AppUtils.ClickableBox(modifier, callback, composer, updateChangedFlags(defaultValue or 1))
            }
            else -> {
                ComposeUiUtils.FeedbackButton(modifier, callback, composer, updateChangedFlags(defaultValue or 1))
            }
        }
    }
}
