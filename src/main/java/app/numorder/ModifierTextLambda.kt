package app.numorder

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.game.state.NumberCell
import app.ui.screens2.CalculatorScreens

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Lambda class dispatching to the number tile and image card
// composables.
// ═══════════════════════════════════════════════════════════════════════════

/**
 * Restart lambda `(Composer, Int) -> Unit`.
 *
 * kind 0 or 1 → [CalculatorScreens.NumberDisplay]
 * otherwise   → [CalculatorScreens.drawGameImageCard]
 */
class ModifierTextLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val value: Any,         // Number tiles: the NumberCell; image card: the String
    val amount: Int,
    val enabled: Boolean,
    val extra: Any?,        // Number tiles: the onClick lambda; image card: the optional Int
    val changedFlags: Int,
    val changedFlagsExtra: Int
) : (Composer, Int) -> Unit {

    /**
     * Constructor for NumberDisplay tile lambdas (kind 0 or 1).
     */
    constructor(
        modifier: Modifier,
        number: NumberCell,
        numberValue: Int,
        isAnimating: Boolean,
        onClick: () -> Unit,
        changedFlags: Int,
        changedFlagsExtra: Int,
        kind: Int
    ) : this(
        kind = kind,
        modifier = modifier,
        value = number,
        amount = numberValue,
        enabled = isAnimating,
        extra = onClick,
        changedFlags = changedFlags,
        changedFlagsExtra = changedFlagsExtra
    )

    /**
     * Constructor for image card lambdas (kind 2).
     */
    constructor(
        modifier: Modifier,
        text: String,
        resId: Int?,
        style: Int,
        extraParam: Boolean,
        changedFlags: Int,
        changedFlagsExtra: Int
    ) : this(
        kind = 2,
        modifier = modifier,
        value = text,
        amount = style,
        enabled = extraParam,
        extra = resId,
        changedFlags = changedFlags,
        changedFlagsExtra = changedFlagsExtra
    )

    /**
     * These casts depend on kind matching the constructor used. The tile constructor stores a
     * NumberCell and a () -> Unit, and the image constructor stores a String and an Int?. A
     * mismatch throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Only the tile constructor takes kind from the caller, and it must pass 0 or 1. Any other
        // value sends its NumberCell into the String cast of the image branch.
        when (kind) {
            // Fields are shared across variants. amount is the tile index or the score text,
            // enabled is isAnimating or isSmall, and extra is onClick or resId. changedFlagsExtra
            // passes through unchanged, while changedFlags gets the forced bit.
            0, 1 -> CalculatorScreens.NumberDisplay(
                modifier,
                value as NumberCell,
                amount,
                enabled,
                extra as () -> Unit
            )
            else -> CalculatorScreens.drawGameImageCard(
                modifier = modifier,
                imageUrl = value as String,
                resId = extra as Int?,
                scoreText = amount,
                isSmall = enabled
            )
        }
    }
}
