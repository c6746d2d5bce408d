/*
 * Bundles several tutorial-screen callbacks behind one Any-to-Any function: a hand offset,
 * password and email checks, a lifecycle observer registration and a text auto-shrink. Each case
 * casts arg and the two MutableState values to the types it expects, so a mismatched type throws
 * ClassCastException. The checks and the shrink step write their results into the states and
 * return Unit. The offset case returns an IntOffset, and the lifecycle case returns the dispose
 * handle.
 */
package tutorial

import android.util.Patterns
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import app.calendar.LifecycleEventAdapter

// Several tutorial screen callbacks share this class; [type] selects which one runs.
class StateCallbacks(
    private val firstState: MutableState<Any>,
    private val secondState: MutableState<Any>,
    private val type: Int,
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when(type) {
            0 -> {
                // Offset of the hand: its own x, and its y shifted by the playground's y
                arg as Density
                val handPosition = firstState.value as Offset
                val x = handPosition.x

                val playgroundPosition = secondState.value as Offset
                // Each coordinate is truncated to an Int before the sum, so a hand y of 10.7 and a
                // playground y of 20.6 give 30, not 31.
                val y = playgroundPosition.y.toInt() + handPosition.y.toInt()

                return IntOffset(x.toInt(), y)
            }

            1 -> {
                firstState.value = arg as String
                // Fewer than six characters counts as invalid: "abc12" sets the flag to true, and
                // "abc123" sets it to false.
                val isPasswordInvalid = (arg).length < 6
                secondState.value = isPasswordInvalid
                return Unit
            }

            2 -> {
                firstState.value = arg as String
                val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(arg).matches()
                // The stored flag is the inverse of the pattern match, so true means the email
                // failed the check.
                secondState.value = isEmailValid.not()
                return Unit
            }

            3 -> {
                val effectScope = arg as DisposableEffectScope

                val fu = (firstState.value as LifecycleOwner)
                    .lifecycle
                val observer = LifecycleEventAdapter(
                    secondState,
                    0,
                )
                fu.addObserver(observer)
                // The observer added above is removed when the effect leaves composition, so each
                // add is paired with one remove.
                return effectScope.onDispose {
                    fu.removeObserver(observer)
                }
            }

            else -> {
                // Shrink the font by 10% while the text overflows, otherwise mark it ready to draw
                if ((arg as TextLayoutResult).didOverflowHeight) {
                    val curValue = firstState.value as TextStyle
                    val fontSize = (firstState.value as TextStyle).fontSize
                    // Each overflowing layout cuts the size by 10%, so 20.sp becomes 18.sp and
                    // then 16.2.sp.
                    firstState.value = curValue.copy(
                        fontSize = fontSize * 0.9,
                    )
                } else {
                    secondState.value = true
                }
                return Unit
            }
        }
    }
}
