package app.dorlezo.state

import app.contract.ContentSlot
import app.theme.ThemeFonts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Serves two slot kinds. Variants 0 and 1 hold a click callback and return a clickable Modifier.
 * Variant 2 holds a label list and draws one column per label. labels is typed Any because it
 * stores either kind.
 */
private class LevelLabelRow private constructor(
    private val `$variant`: Int,
    private val enabled: Boolean,
    private val labels: Any
) : ContentSlot {

    constructor(labels: List<LevelProgressLabel2>, enabled: Boolean) :
            this(2, enabled, labels)

    /**
     * $variant must be 0 or 1 here. Any other value sends the callback to the list branch, whose
     * cast throws.
     */
    constructor(enabled: Boolean, onClick: () -> Unit, `$variant`: Int) :
            this(`$variant`, enabled, onClick as Any)

    override fun invoke(
        receiver: Any,
        `$composer`: Composer?,
        `$changed`: Int
    ): Any {
        when (`$variant`) {
            0, 1 -> {
                val onClick = labels as () -> Unit
                // remember keeps one interaction source across recompositions. With indication
                // null, presses show no visual feedback.
                val interactionSource = remember { MutableInteractionSource() }
                // receiver must be a Modifier. The caller applies the returned modifier.
                return (receiver as Modifier).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = CallbackAdapter(onClick, `$variant`)
                )
            }
            else -> {
                val labelList = labels as List<LevelProgressLabel2>
                // Columns follow list order; an empty list draws nothing.
                labelList.forEachIndexed { _, item: LevelProgressLabel2 ->
                    Column(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        verticalArrangement = B.l_2.c,
                        horizontalAlignment = d0.b_2.w
                    ) {
                        // A null value shows a single space, so the column still holds a line of
                        // text.
                        val text = item.value ?: " "
                        Text(
                            text = text.toString(),
                            color = if (enabled) Color(0xFFFF5151) else k0.x_2.c,
                            style = MaterialTheme.typography.e.copy(
                                fontWeight = Q0.A_2.j,
                                fontFamily = ThemeFonts.fontFamily
                            )
                        )
                        // Half-transparent bar under the label
                        B.r_2.a(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.c_2.p(Modifier, 20f),
                                3f
                            ).background(k0.x_2.b(k0.x_2.c, 0.5f), k0.T_2.a_3),
                            `$composer`,
                            6
                        )
                    }
                }
                // This variant draws UI instead of building a value, so it returns Unit.
                return Unit
            }
        }
    }
}
