/*
 * Packs the arguments of one of two composables into a single Composer callback, so a grid cell or
 * an animated button can be passed where a Function2 is expected. The kind field picks the branch.
 * The nine-argument constructor stores a given kind for GridCell. The scope constructor fixes kind
 * at 2 for AnimatedPrimaryButton. Both constructors fill the same untyped fields, and invoke casts
 * them back according to kind inside runComposable.
 */
package app.game.screens

import app.compose.screen.GridCell
import androidx.compose.animation.AnimatedVisibilityScope as AnimatedVisibilityScope2
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.ui.screens.AnimatedPrimaryButton
import game.grid.Cell

@OptIn(ExperimentalSharedTransitionApi::class)
class CellLambda : Function2<Composer, Int, Unit> {
    private val modifier: Modifier
    /**
     * Holds the cell Pair for kinds 0 and 1, or the SharedTransitionScope when kind is 2; cell
     * likewise holds either a Cell or the AnimatedVisibilityScope.
     */
    private val position: Any
    private val cell: Any
    private val enabled: Boolean
    private val index: Int
    private val onEvent: Any
    private val changed: Int
    private val changed2: Int
    private val kind: Int

    constructor(
        modifier: Modifier,
        index: Int,
        enabled: Boolean,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope2,
        onClick: () -> Unit,
        changed: Int,
        changed2: Int,
    ) {
        this.modifier = modifier
        position = sharedTransitionScope
        cell = animatedVisibilityScope
        this.enabled = enabled
        this.index = index
        this.onEvent = onClick
        this.changed = changed
        this.changed2 = changed2
        // Fixed at 2 so that invoke takes its else branch and reads position and cell back as the
        // two scopes.
        kind = 2
    }

    constructor(
        modifier: Modifier,
        position: Pair<*, *>,
        cell: Cell,
        enabled: Boolean,
        index: Int,
        onEvent: Function1<*, *>,
        changed: Int,
        changed2: Int,
        kind: Int,
    ) {
        this.modifier = modifier
        this.position = position
        this.cell = cell
        this.enabled = enabled
        this.index = index
        this.onEvent = onEvent
        this.changed = changed
        this.changed2 = changed2
        this.kind = kind
    }

    override fun invoke(
        composer: Composer,
        p2: Int,
    ) = runComposable(composer) {
        // The stored kind must match the constructor used: reading a Pair as a
        // SharedTransitionScope, or a scope as a Pair, fails with ClassCastException.
        when (kind) {
            0, 1 -> {
                val cellPosition = position as Pair<*, *>
                val gridCell = cell as Cell
                val isEnabled = enabled
                val cellIndex = index
                val handler = onEvent
                GridCell(modifier, cellPosition, gridCell, isEnabled, cellIndex, handler as (Any?) -> Unit)
            }

            else -> {
                val transitionScope = position as SharedTransitionScope
                val ani = cell as AnimatedVisibilityScope2
                val animatedVisibilityScope = ani
                val isEnabled = enabled
                val cellIndex = index
                val onClick = onEvent as () -> Unit
                AnimatedPrimaryButton(modifier, cellIndex, isEnabled, transitionScope, animatedVisibilityScope, onClick)
            }
        }
    }
}
