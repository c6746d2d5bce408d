/*
 * Draws one item per call for several grids and for one navigation destination, choosing the body
 * by kind and reading state from captured. Each call receives a key or scope, the item, the
 * composer and a set of changed bits. The bits decide whether the item may be skipped and whether
 * cached position callbacks are rebuilt. Callbacks are kept in composer replace groups so that
 * they survive recomposition. One kind fetches a lobby view model from the current store owner and
 * shows the main scaffold with its collected state.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.runComposable
import app.compose.runComposableValue
import app.puzzle.state.PlanetTile
import app.puzzle.state.OrbitKingUiState as UiState2
import app.board.BoardUiState
import app.tutorial2.EventCallback
import app.ui.ScreenLambda
import app.tutorial.PositionStateSaver
import app.ui.screens2.CalculatorScreens
import app.compose.screen.AbstractDecoder
import app.compose.screen.GridCell
import app.caldenor.state.CellState
import app.cells.CellUi
import app.cells.CellPulseAnimation
import app.callbacks.CellCallback
import app.util2.AppUtils.Companion.GridCell as HiddenPandaCell
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.soldetec.model.SoldetecUiState
import app.soldetec.state.HandUiState
import app.game.state.NumberCell
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils
import app.selbevex.ui.UiState2 as LobbyUiState
import app.home.MainScaffold as showMainScaffold
import app.selbevex.dispatch.EventHandler
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry as Item
import androidx.navigation.NavController
import status.VisibilityStatus as PlaygroundState
import com.norririx.selbevex.lobby.LobbyViewModel
import game.grid.Cell

/**
 * Captured is cast differently for each kind: an OrbitKing UI state, a UiState, a BoardUiState, a
 * NavHostController, a SoldetecUiState or a HandUiState, and a kind that does not match its state
 * throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class GridCellRenderer(val captured: Any, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        when (kind) {
            0 -> {
                val cell = p2 as PlanetTile
                var dirty = changed
                // When the caller supplied no bits for the cell (mask 0x70 clear), the composer
                // compares the cell with its last value and records 32 if it changed or 16 if it
                // did not.
                if (changed and 0x70 == 0) {
                    dirty = dirty or (if (composer.changed(cell)) 32 else 16)
                }
                // Skipping happens only when the masked flags are exactly 144, which needs the
                // cell bits to read 16 (unchanged) and the composer to allow skipping; otherwise
                // the tile is drawn with a flag that is true only while playgroundState is
                // SHOWING.
                if (dirty and 0x2d1 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val showing = (captured as UiState2).playgroundState == PlaygroundState.SHOWING
                    CalculatorScreens.planetNumber(null, cell, showing, composer, dirty and 0x70)
                }
            }
            1 -> {
                val position = p1 as Pair<Int, Int>
                val cell = p2 as CellState
                var dirty = changed
                if (changed and 0xe == 0) {
                    // Position bits sit under the low mask 0xe and are 4 when composer.changed
                    // reports a new pair, or 2 when the pair is equal.
                    dirty = (if (composer.changed(position)) 4 else 2) or changed
                }
                if (changed and 0x70 == 0) {
                    dirty = dirty or (if (composer.changed(cell)) 32 else 16)
                }
                // The value 146 requires both unchanged markers, 2 for the position and 16 for the
                // cell, before the group is skipped.
                if (dirty and 0x2db == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isPreview = (captured as ui.state.UiState).isPreview
                    val callback = CellCallback(7)
                    composer.startReplaceGroup(-79127577)
                    // This is true only when the position bits are 4, whether the caller set them
                    // or the comparison above did.
                    val positionChanged = dirty and 0xe == 4
                    var onEvent = composer.rememberedValue()
                    // The event callback is rebuilt on first composition, when the slot is Empty,
                    // or on a position change, so it never keeps an old position.
                    if (positionChanged || onEvent === Composer.Empty) {
                        onEvent = EventCallback(position, 0)
                        composer.updateRememberedValue(onEvent)
                    }
                    composer.endReplaceGroup()
                    HiddenPandaCell(
                        Modifier, cell, isPreview, false, false, false, callback, onEvent as (IntSize, Offset) -> Unit, composer,
                        dirty and 0x70 or 0x1b6c00, 1
                    )
                }
            }
            2 -> {
                val position = p1 as Pair<Int, Int>
                val cell = p2 as Cell
                val itemBackgroundId = (captured as BoardUiState).itemBackgroundId
                composer.startReplaceGroup(804601573)
                // With position bits of 0 or 8 the composer compares the pair, bits of 4 count as
                // changed without comparing, and bits of 2 or 6 count as unchanged; for example, 0
                // xor 6 is 6, which is above 4, so composer.changed decides.
                val positionChanged = (changed and 0xe xor 6) > 4 && composer.changed(position) || changed and 6 == 4
                var onPositioned = composer.rememberedValue()
                // The positioned callback is cached by position, in the same way as the event
                // callback in kind 1.
                if (positionChanged || onPositioned === Composer.Empty) {
                    onPositioned = PositionStateSaver(position, 1)
                    composer.updateRememberedValue(onPositioned)
                }
                composer.endReplaceGroup()
                runComposable(composer) {
                    GridCell(
                        Modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit),
                        position, cell, false, itemBackgroundId, ScreenLambda(29) as (Any?) -> Unit
                    )
                }
            }
            3 -> {
                val scope = p1 as AnimatedVisibilityScope
                val backStackEntry = p2 as Item
                composer.startReplaceableGroup(1890788296)
                // This fails with IllegalStateException when no ViewModelStoreOwner is provided.
                val owner = runComposableValue(composer) { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = CalculatorScreens.createHiltViewModel(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners with a default factory supply their own creation extras, and all other
                // owners get CreationExtras.Empty.
                val extras =
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                // viewModel returns the instance already held in the owner's store or creates one
                // with the given factory, so recompositions share a single LobbyViewModel.
                val rawViewModel = runComposableValue(composer) { viewModel(LobbyViewModel::class.java, owner, null, factory, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val dashboardViewModel = rawViewModel as LobbyViewModel
                // collectAsState reads each emission of uiStateFlow, so every new lobby state
                // recomposes the scaffold.
                val value = runComposableValue(composer) { dashboardViewModel.uiStateFlow.collectAsState() }.value as LobbyUiState
                runComposable(composer) { showMainScaffold(captured as NavHostController, value, EventHandler(1, dashboardViewModel, 1)) }
            }
            4 -> {
                val position = p1 as Pair<Int, Int>
                val cell = p2 as CellUi
                val soldetec = captured as SoldetecUiState
                // dotLine is the pairs entry for this cell's color, or null when the cell has no
                // color or its color has no entry.
                val dotLine = cell.color?.let { soldetec.pairs[it] }
                composer.startReplaceGroup(119977896)
                var rememberedScale = composer.rememberedValue()
                // The scale state starts at 1f and is created only on first composition, and later
                // calls reuse it.
                if (rememberedScale === Composer.Empty) {
                    rememberedScale = mutableFloatStateOf(1f)
                    composer.updateRememberedValue(rememberedScale)
                }
                val animatable = rememberedScale as MutableFloatState
                composer.endReplaceGroup()
                // This animates toward whatever value is written to the scale state, over 200 ms
                // with no delay.
                val scaleAnimation = runComposableValue(composer) {
                    animateFloatAsState(animatable.floatValue, tween(200, 0), label = "scale")
                }
                // The pulse restarts whenever soldetec.indication changes and writes to the same
                // scale state, which animates to each new target with tween(200).
                val pulse = CellPulseAnimation(soldetec, position, animatable, null)
                runComposable(composer) { LaunchedEffect(soldetec.indication, pulse) }
                val filled = Modifier.fillMaxSize(1f)
                val scale = scaleAnimation.value
                val scaled = AbstractDecoder.applyScale(filled, scale, scale)
                val color = cell.color ?: ColorPalette.DefaultCellColor
                // Without a dot line both flags are false, and a line counts as selected only if
                // it contains this position and has more than one point.
                val isTouched = dotLine?.touchesDot(position) ?: false
                val isLineSelected = dotLine?.let { it.line.contains(position) && it.line.size > 1 } ?: false
                ComposeUiUtils.ValueSlider(scaled, color, isTouched, isLineSelected, composer, 0)
            }
            else -> {
                val position = p1 as Pair<Int, Int>
                val cell = p2 as NumberCell
                // Every number display gets the size of the first row, so numbers must hold at
                // least one row.
                val length = (captured as HandUiState).numbers[0].size
                composer.startReplaceGroup(1114396383)
                val positionChanged = (changed and 0xe xor 6) > 4 && composer.changed(position) || changed and 6 == 4
                var onPositioned = composer.rememberedValue()
                if (positionChanged || onPositioned === Composer.Empty) {
                    onPositioned = PositionStateSaver(position, 4)
                    composer.updateRememberedValue(onPositioned)
                }
                composer.endReplaceGroup()
                runComposable(composer) {
                    CalculatorScreens.NumberDisplay(
                        Modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit),
                        cell, length, false
                    )
                }
            }
        }
        return Unit
    }
}
