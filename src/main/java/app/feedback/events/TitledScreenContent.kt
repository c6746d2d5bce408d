/*
 * Returns a composable lambda that draws one of two headers: kind 0 gets
 * AbstractDecoder.ActionButton, and any other kind gets CalculatorScreens.BackHeader.
 */
package app.feedback.events

import androidx.compose.runtime.Composable
import app.compose.screen.AbstractDecoder
import app.ui.screens2.CalculatorScreens

fun TitledScreenContent(kind: Int, onBackClick: () -> Unit, title: String): @Composable () -> Unit {
    return {
        when (kind) {
            // The two calls take title and onBackClick in opposite orders.
            0 -> AbstractDecoder.ActionButton(title, onBackClick)
            else -> CalculatorScreens.BackHeader(onBackClick, title)
        }
    }
}
