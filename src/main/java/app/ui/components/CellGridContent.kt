package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.actions.StateLayoutCallback
import app.ui.layers.AnimatableLayerBlock
import app.ui.motion.PlaygroundState
import kotlin.math.max

/**
 * Emits a column of rowCount rows. Row r holds one box per entry of cells[r], and each box fades
 * according to animationMode.
 */
class AnimatedCellGrid(
    val modifier: Modifier,
    val verticalArrangement: Arrangement.Vertical,
    val state: MutableState<Boolean>,
    val rowCount: Int,
    val rowArrangement: Arrangement.Horizontal,
    val cells: Array<Array<Any>>,
    val animationMode: PlaygroundState,
    val cellCount: Int,
    val spacing: Float,
    val startDelayMs: Float,
    val content: ComposableLambda,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When no argument change is reported and skipping is allowed, the nodes emitted earlier
        // are kept as they are.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The callback is remembered only once, so it keeps the state passed on first
            // composition even if a later one differs.
            composer.startReplaceableGroup(318223932)
            var positionCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (positionCallback === empty) {
                positionCallback = StateLayoutCallback(state, 13)
                composer.updateRememberedValue(positionCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositioned = positionCallback as (Any?) -> Unit
            composer.endReplaceableGroup()
            val gridModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)

            // Column node
            val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(gridModifier)
            val columnFactory = ComposeUiNode.Constructor
            // Each node follows the same order: start, create or reuse, set policy, locals, key
            // hash and modifier, emit children, then endNode. Each start needs its matching
            // endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(columnHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

            composer.startReplaceableGroup(-137808042)
            var row = 0
            // The row count comes from rowCount, not cells.size, so cells must hold at least
            // rowCount entries or cells[row] throws.
            while (row < rowCount) {
                // Row node
                val rowModifier = Modifier.fillMaxWidth(1.0f)
                val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                val rowFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(rowHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                composer.startReplaceableGroup(1432869666)
                for (column in 0 until cells[row].size) {
                    // Each mode picks the starting alpha, the target alpha and the start delay of a cell.
                    var initialAlpha = 0.0f
                    val delayMs: Int
                    val targetAlpha: Float
                    when (animationMode.ordinal) {
                        0 -> {
                            delayMs = 0
                            targetAlpha = 0.0f
                            initialAlpha = 1.0f
                        }
                        1 -> {
                            // This is integer division. A total of 0 throws ArithmeticException,
                            // and a total above 1000 makes step 0, so every delay becomes 0. With
                            // cellCount 4 and rowCount 5, step is 50: cell (0,0) waits
                            // max(19,1)*50 = 950 and cell (4,3) waits max(0,1)*50 = 50, so the
                            // fade-out runs back to front.
                            val total = cellCount * rowCount
                            val step = 1000 / total
                            delayMs = max(total - (column + 1) * (row + 1), 1) * step
                            targetAlpha = 0.0f
                            initialAlpha = 1.0f
                        }
                        2 -> {
                            // This uses the same step as mode 1 but runs forward. With step 50,
                            // cell (0,0) waits 50 and cell (4,3) waits 1000. Cells with equal
                            // (row+1)*(column+1), such as (0,1) and (1,0), start together.
                            delayMs = (column + 1) * (row + 1) * (1000 / (cellCount * rowCount))
                            targetAlpha = 1.0f
                        }
                        3 -> {
                            delayMs = 0
                            targetAlpha = 1.0f
                            initialAlpha = 1.0f
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val animationState = CellAnimationState(initialAlpha, targetAlpha, delayMs)

                    composer.startReplaceableGroup(-1908373744)
                    // A fresh Animatable starting at initialAlpha is made only when targetAlpha
                    // changes. Otherwise the existing one keeps its value across recompositions.
                    val targetChanged = composer.changed(targetAlpha)
                    var remembered = composer.rememberedValue()
                    if (targetChanged || remembered === empty) {
                        remembered = Animatable(initialAlpha)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val alpha = remembered as Animatable<Float, AnimationVector1D>
                    composer.endReplaceableGroup()
                    // AlphaAnimationCoroutine does not override equals, so each composition passes
                    // a new key. The effect then restarts and animates from the current value.
                    LaunchedEffect(alpha, AlphaAnimationCoroutine(alpha, animationState), composer, 0)

                    // Cell box
                    val cellModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.l(Modifier, spacing),
                        startDelayMs,
                    ).graphicsLayer(AnimatableLayerBlock(alpha, 2))
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(cellModifier)
                    val boxFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // content runs between the box's setup and its endNode, so whatever it emits
                    // becomes the box's child. It receives (row, column) and the cell value.
                    content(Pair(row, column), cells[row][column], composer, 0)
                    composer.endNode()
                }
                composer.endReplaceableGroup()
                composer.endNode()
                row++
            }
            composer.endReplaceableGroup()
            composer.endNode()
        }
    }
}
