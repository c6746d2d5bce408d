/*
 * One composable lambda type does two separate jobs, selected by a variant number. Variants 0 and
 * 1 turn the receiver Modifier into a clickable one with no indication, wrapping the stored
 * callback in CallbackAdapter. Any other variant draws each stored label as a column of text above
 * a bar and returns Unit. The labels field is untyped and is cast back according to the variant,
 * so each constructor must be paired with a matching variant.
 */
package app.dorlezo.state

import app.compose.runComposableValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class LevelLabelRow private constructor(
    private val `$variant`: Int,
    private val enabled: Boolean,
    private val labels: Any
) : Function3<Any, Composer?, Int, Any> {

    /**
     * Label mode fixes the variant at 2, so invoke always takes the drawing branch.
     */
    constructor(labels: List<LevelProgressLabel2>, enabled: Boolean) :
            this(2, enabled, labels)

    /**
     * Click mode requires a variant of 0 or 1. Any other value sends invoke to the drawing branch,
     * where the callback is cast to a list.
     */
    constructor(enabled: Boolean, onClick: () -> Unit, `$variant`: Int) :
            this(`$variant`, enabled, onClick as Any)

    override fun invoke(
        receiver: Any,
        `$composer`: Composer?,
        `$changed`: Int
    ): Any = runComposableValue(`$composer`) {
        when (`$variant`) {
            0, 1 -> {
                val onClick = labels as () -> Unit
                val interactionSource = remember { MutableInteractionSource() }
                // In this branch the receiver must be a Modifier, and the extended modifier is
                // returned as the result.
                return@runComposableValue (receiver as Modifier).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = CallbackAdapter(onClick, `$variant`) as () -> Unit
                )
            }
            else -> {
                val labelList = labels as List<LevelProgressLabel2>
                labelList.forEachIndexed { _, item: LevelProgressLabel2 ->
                    Column(
                        modifier = Modifier.padding(horizontal = 2.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null value shows a single space, so the column still takes one text
                        // line of height above its bar.
                        val text = item.value ?: " "
                        Text(
                            text = text.toString(),
                            color = if (enabled) Color(0xFFFF5151) else Color.White,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontWeight = FontWeight.Black,
                                fontFamily = FontFamily.Default
                            )
                        )
                        // Half-transparent bar under the label
                        Box(
                            Modifier.width(20.dp)
                                .height(3.dp)
                                .background(Color.White.copy(alpha = 0.5f), RectangleShape)
                        )
                    }
                }
                // The drawing branch emits UI and has no value of its own, so it returns Unit to
                // satisfy the Any return type.
                return@runComposableValue Unit
            }
        }
    }
}
