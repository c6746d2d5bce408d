/*
 * Callable object that draws a ProductCard from the stored product, flags, index and masks,
 * setting the lowest bit of changed; invoke throws if the composer is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas2

import cards.GameCardUi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.auth2.ComposeUiUtils

class ProductContentLambda(
    val product: GameCardUi,
    val isEnabled: Boolean,
    val index: Int,
    val isVisible: Boolean,
    val changed: Int,
    val defaultMask: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        return ComposeUiUtils.ProductCard(product, isEnabled, index, isVisible, composer!!, updateChangedFlags(changed or 1), defaultMask)
    }
}
