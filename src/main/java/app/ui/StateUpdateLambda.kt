/*
 * Serves as a one-argument callback that, by caseIndex, casts its argument to an expected type and
 * stores it, or a value derived from it, in stateDelegate. Most branches record layout sizes,
 * positions, text layout or input strings; image-load branches store false, one branch draws
 * content only while the state holds true, and one fills a lazy list.
 */
package app.ui

import app.compose.asComposable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import app.ui.lambdas.ItemKeyLambda
import app.ui.ComposableItemContent as SortItem
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.option.Gender2
import coil.compose.AsyncImagePainter.State.Error as LoadErrorEvent
import coil.compose.AsyncImagePainter.State.Success as LoadSuccessEvent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Обработчик с одним аргументом: записывает полученное значение в состояние.
 * Конкретное действие выбирается по caseIndex.
 */
class StateUpdateLambda(private val stateDelegate: MutableState<Any?>, private val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Longer input is dropped and the previous value stays: with "12" stored, "123"
            // replaces it while "1234" leaves "12".
            0 -> {
                val v = p1 as String
                // Принимается не более трёх символов
                if (v.length <= 3) {
                    stateDelegate.value = v
                }
            }

            1 -> {
                val clean = p1 as String
                stateDelegate.value = clean
            }

            2 -> {
                val scope = p1 as LazyListScope
                // One list entry is made per Gender2 entry in declaration order, with null as
                // content type; ItemKeyLambda supplies keys and SortItem draws each entry and
                // receives stateDelegate.
                val displayGenders = Gender2.entries.toTypedArray()
                scope.items(displayGenders.size, null, ItemKeyLambda(displayGenders, 1),
                    asComposable(composableLambdaInstance(
                        -1043393750, true, SortItem(1, displayGenders, stateDelegate)
                    )))
            }

            3 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            // Success and error both set the state to false; the cast only checks the event type
            // and throws for any other value.
            4 -> {
                p1 as LoadSuccessEvent
                stateDelegate.value = false
            }
            5 -> {
                p1 as LoadErrorEvent
                stateDelegate.value = false
            }
            6 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            7 -> {
                p1 as LoadSuccessEvent
                stateDelegate.value = false
            }
            8 -> {
                p1 as LoadErrorEvent
                stateDelegate.value = false
            }
            9 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            10 -> stateDelegate.value = p1 as Offset
            11, 12, 13 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            // Stores the element's top-left corner converted to root coordinates, not its size.
            14 -> stateDelegate.value = (p1 as LayoutCoordinates).localToRoot(Offset.Zero)
            15, 16 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            17 -> stateDelegate.value = p1 as TextLayoutResult
            18 -> {
                val drawScope = p1 as ContentDrawScope
                // The state must hold a Boolean, never null, or the cast throws; while it is false
                // none of the content is drawn.
                if (stateDelegate.value as Boolean) {
                    drawScope.drawContent()
                }
            }

            19 -> stateDelegate.value = (p1 as LayoutCoordinates).size
            // Keeps the LayoutCoordinates object itself, unlike the size branches.
            20 -> stateDelegate.value = p1 as LayoutCoordinates
            21 -> stateDelegate.value = p1 as String
            else -> stateDelegate.value = p1 as String
        }
    }
}
