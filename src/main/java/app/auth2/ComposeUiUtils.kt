/*
 * Draws the app's Compose screens and widgets by driving the Composer by hand. Each composable
 * opens a restart group and folds its arguments into a dirty mask to decide whether it may skip.
 * It keeps lambdas and state in remembered slots, emits layout nodes and registers a restart
 * lambda when its group ends. Every start call must meet its end call in the same order, because
 * all of them share the caller's Composer. On the Dot Weave screen, GameScreen composes GameHeader
 * and GameBoard, whose drags pass through cellAtOffset into PositionStart and PositionEnd events,
 * while ContinueScreen nests StatsColumn, StatRow, GradientDivider and InfoBanner, and ProductCard
 * falls back to LockedImage.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class,
        androidx.compose.animation.ExperimentalSharedTransitionApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.auth2

import chart.ClickableContent
import chart.TextContent

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.DashPathEffect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.compose.runComposable
import app.compose.runComposableValue
import app.compose.screen.ArchetypeWidgets
import app.compose.screens.UiDescription
import app.compose.screens.UiDescriptionScreen
import app.game.ui2.PathDrawLambda
import app.games.GameCatalog
import app.onboarding.state.SetUserName
import app.screens.GridCellRenderer
import app.selbevex.screens.drawText
import app.selbevex.screens.drawTitleResource
import app.soldetec.model.PauseClick
import app.soldetec.model.PlaygroundEvent
import app.soldetec.model.PositionEnd
import app.soldetec.model.PositionStart
import app.soldetec.model.SoldetecUiState
import app.theme.ColorPalette
import app.ui.EventDispatcher
import app.ui.GameScreenLambda
import app.ui.TransitionScopeLambda
import app.ui.components.CellGridContent
import app.ui.components.StatCards
import app.ui.components2.ButtonLambda
import app.ui.components2.ClickableLambda
import app.ui.components2.DebouncedClick
import app.ui.components2.StyledText
import app.ui.lambdas2.ProductContentLambda
import cards.GameCardUi
import coil.compose.AsyncImage
import com.norririx.selbevex.R
import events2.EventCallback
import java.util.Locale
import kotlin.jvm.internal.Ref
import model.WeekDay
import onboarding.ContinueScreenModel
import onboarding.OnboardingEvent
import status.ResultStatus
import transitions.SharedContinueButton
import ui.ScreenBackHandler
import ui.StatusBadge
import uistate.IntroGameEvent
import uistate.UiState
import util.OnLifecycleEvent

/**
 * The app's shared composables and helpers: buttons, product and locked images, dividers, the stats
 * screen, the week row, the feedback row, the name entry page and Dot Weave's game screen. They are
 * decompiled Compose (README: "Compose rules"); callers inside composable code hand them
 * currentComposer.
 */
object ComposeUiUtils {

/**
 * Reads one string resource in the US locale, whatever the device language is.
 * Configuration(resources.configuration) copies the current configuration, so setLocale changes
 * only the copy and the application's own resources keep their locale. createConfigurationContext
 * builds a new context on every call, so a caller reading many strings pays that cost each time. A
 * resId that does not exist makes getString throw Resources.NotFoundException.
 */
fun Application.getEnglishString(resId: Int): String {
    val locale = Locale.US
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    val localizedContext = createConfigurationContext(config)
    return localizedContext.resources.getString(resId)
}

/** Maps an offset inside a square board of [cellCount] cells per side to (row, column). */
fun cellAtOffset(boardSize: IntSize, cellCount: Int, offset: Offset): Pair<Int, Int> {
    // The board width is read from the high 32 bits, as packInts packs it, and divided as a Float,
    // so the cell size keeps its fraction. Example: width 1000 and cellCount 7 give about 142.86,
    // and offset (500, 300) maps to row 2, column 3. A cellCount of 0 gives an infinite cell size.
    val cellSize = boardSize.width.toFloat() / cellCount
    // toInt truncates toward zero. With a cell size near 142.86, a point slightly above the board
    // such as y = -50 still maps to row 0, while y = -150 gives row -1. A point at exactly the
    // board width gives column cellCount, one past the last column. No clamping is done here, so
    // callers get whatever index the division yields.
    val row = (offset.y / cellSize).toInt()
    val column = (offset.x / cellSize).toInt()
    return Pair(row, column)
}

/** Center of the cell at [index] (row, column) in a board of [boardSize] pixels. */
fun gridIndexToOffset(boardSize: Float, cellCount: Int, index: Pair<Int, Int>): Offset {
    // The inverse of cellAtOffset for cell centres, reading the pair the same way: first is the
    // row and gives y, second is the column and gives x. Example: boardSize 700 and cellCount 7
    // give cellSize 100, so index (2, 3) maps to Offset(350, 250). cellAtOffset on a 700-pixel
    // board maps that point back to (2, 3). Unlike cellAtOffset, the size here is a plain Float in
    // pixels.
    val cellSize = boardSize / cellCount
    val x = index.second.toFloat() * cellSize
    val halfCell = cellSize / 2.0f
    return Offset(x + halfCell, index.first.toFloat() * cellSize + halfCell)
}

/**
 * Button whose text comes from a string resource. It resolves textRes and hands everything to
 * TextActionButton. Only bit 4 of defaults is read; it marks enabled as omitted, and the value
 * then becomes true. Unlike the other composables here, changed and defaults come before composer,
 * modifier and onClick in the parameter list.
 */
fun SelectableButton(
    textRes: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, enabled: Boolean
) {
    var isEnabled = enabled
    val composerImpl = composer
    composerImpl.startRestartGroup(-819926303)
    // changed carries three bits per parameter above bit 0, starting with modifier at bits 1 to 3
    // (mask 0xe). When the caller leaves a slot at 0, the composer compares the value with the
    // last composition and writes 4 for different or 2 for same; otherwise the caller's bits are
    // kept. textRes uses 32 and 16 in the next slot, enabled uses 256 and 128, and onClick uses
    // 2048 and 1024.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(textRes)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        // An omitted enabled gets 0x180 in its slot, both low bits set, so it is never compared
        // and never counts as different.
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(isEnabled)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    // Skip when no argument changed and the composer allows skipping.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        // The skip above needs all four slots to read the same pattern, 2, 16, 128 and 1024, whose
        // sum is 1170, under the mask 0x16db. That mask also takes in bit 0, so a call with bit 0
        // set never skips. skipToGroupEnd leaves the nodes and remembered values of the last
        // composition in place.
        composerImpl.skipToGroupEnd()
    } else {
        if (enabledDefault != 0) {
            // isEnabled is overwritten before the restart scope is built below, so a later restart
            // passes true explicitly instead of relying on the default again.
            isEnabled = true
        }
        // The changed value for TextActionButton moves each known slot to that function's
        // parameter positions. modifier stays in 0xe, enabled moves from 0x380 to 0x1c00 by the
        // shift of 3, and onClick moves from 0x1c00 to 0x1c00000 by the shift of 12. The text slot
        // is left at 0, so TextActionButton compares the resolved string itself. Defaults 116 is 4
        // + 16 + 32 + 64, so contentColor, containerColor, textStyle and colors are omitted, while
        // enabled (bit 8) is passed.
        TextActionButton(modifier, runComposableValue(composerImpl) { stringResource(textRes) }, null, isEnabled, null, null, null, onClick, composerImpl,
                (dirty and 0xe) or ((dirty shl 3) and 0x1c00) or ((dirty shl 12) and 0x1c00000), 116)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ClickableContent(modifier, textRes, isEnabled, onClick, changed, defaults, 2))
    }
}

/**
 * Material button with a debounced click, at least 44 dp tall. The defaults bits are 4 for
 * contentColor, 8 for enabled, 16 for containerColor, 32 for textStyle and 64 for colors. An
 * omitted colors is built from containerColor, or from the primary colour when containerColor is
 * null as well.
 */
fun TextActionButton(
    modifier: Modifier, text: String, contentColor: Color?, enabled: Boolean, containerColor: Color?, textStyle: TextStyle?,
    colors: ButtonColors?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
) {
    var isEnabled = enabled
    val composerImpl = composer
    composerImpl.startRestartGroup(898100849)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
    }
    val contentColorDefault = defaults and 4
    var currentContentColor = contentColor
    if (contentColorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(isEnabled)) 2048 else 1024)
    }
    val containerColorDefault = defaults and 0x10
    var currentContainerColor = containerColor
    if (containerColorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerColor)) 16384 else 8192)
    }
    val textStyleDefault = defaults and 0x20
    var currentTextStyle = textStyle
    if (textStyleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(textStyle)) 131072 else 65536)
    }
    var currentColors = colors
    if ((changed and 0x380000) == 0) {
        // colors is compared only when it was passed. With bit 64 set, the slot gets 524288, the
        // same-value pattern, because colors is built below rather than taken from the caller.
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(colors)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
    }
    // All eight slots must read the same-value pattern. 4793490 is 0x492492, which puts 2, 16, 128
    // and so on into every slot, and bit 0 must be clear.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Between startDefaults and endDefaults the default expressions are resolved in their own
        // group. When bit 0 of changed is set, as on a restart, and the composer reports the
        // defaults as still valid, that group is skipped and the values the restart passed in are
        // used as they stand. Otherwise each omitted argument is replaced here.
        composerImpl.startDefaults()
        var resolvedEnabled = true
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                // The colors slot is cleared because colors was built by this function on an
                // earlier run, so its slot reflects no comparison of a caller's value.
                dirty = dirty and 0x380000.inv()
            }
            resolvedEnabled = isEnabled
        } else {
            if (contentColorDefault != 0) {
                currentContentColor = null
            }
            // When enabled was omitted, resolvedEnabled keeps its starting value of true.
            if (enabledDefault == 0) {
                resolvedEnabled = isEnabled
            }
            if (containerColorDefault != 0) {
                currentContainerColor = null
            }
            if (textStyleDefault != 0) {
                currentTextStyle = null
            }
            if ((defaults and 0x40) != 0) {
                // The default colors use containerColor when one is given and the primary colour otherwise.
                currentColors = runComposableValue(composerImpl) { ButtonDefaults.buttonColors(containerColor = currentContainerColor ?: ColorPalette.primary) }
                dirty = dirty and 0x380000.inv()
            }
        }
        composerImpl.endDefaults()
        val coroutineScope = runComposableValue(composerImpl) { rememberCoroutineScope() }
        // The coroutine scope and the BooleanRef are both remembered, so every DebouncedClick
        // built on a later composition shares the same flag and scope, and a recomposition does
        // not reset that state.
        val lastClickTime = runComposableValue(composerImpl) { remember { Ref.BooleanRef() } }
        val shape = runComposableValue(composerImpl) { MaterialTheme.shapes }.small
        // heightIn sets only a minimum, so a taller text or a caller modifier that asks for more
        // height still grows the button. The caller's modifier comes first in the chain.
        val sizedModifier = modifier.heightIn(min = 44f.dp)
        // currentColors is non-null only when colors was passed or bit 64 of defaults is set. A
        // call that passes null without that bit throws NullPointerException at the !! in the
        // Button call below. The button content hands its row scope, the content colour and the
        // text to GameScreenLambda.
        val contentColorArg = currentContentColor
        // A click runs onClick at once and ignores further clicks for 300 ms (DebouncedClick).
        runComposable(composerImpl) { Button(DebouncedClick(lastClickTime, onClick, coroutineScope, 0), sizedModifier, resolvedEnabled, shape, currentColors!!,
                content = { GameScreenLambda(5, contentColorArg, text).invoke(this, currentComposer, 0) }) }
        // Storing the resolved value makes the restart scope below replay the resolved enabled
        // state instead of the raw argument.
        isEnabled = resolvedEnabled
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart scope is rebuilt on every composition from the values resolved above. A
        // restart therefore does not resolve defaults again unless the composer has marked them
        // invalid.
        scope.updateScope(ButtonLambda(modifier, text, currentContentColor, isEnabled, currentContainerColor, currentTextStyle,
                currentColors, onClick, changed, defaults))
    }
}

/**
 * Draws one Dot Weave cell on a Canvas that fills the given modifier. The draw lambda is
 * remembered and rebuilt only when the colour, showGrid or showFrame differs, because those three
 * values are all it captures.
 */
fun ValueSlider(modifier: Modifier, color: Color, showGrid: Boolean, showFrame: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1854625263)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(showGrid)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(showFrame)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(910344670)
        // Each test reads the different-value pattern of its slot: 32 for color, 256 for showGrid
        // and 2048 for showFrame. The modifier slot is left out because the lambda does not
        // capture the modifier.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var cached = composerImpl.rememberedValue()
        // The lambda is built on the first composition, when the slot still holds Composer.Empty,
        // and again whenever a captured value changes. Example: a cell of 100 by 80 pixels gives
        // radius 40, a dot of radius 24 and a ring of radius 34 with a 4-pixel stroke.
        if (invalid || cached === Composer.Empty) {
            // A cell of the Dot Weave board: tinted while a line of its colour crosses it
            // (showFrame), its dot in the middle, and a ring while its line touches the dot
            // (showGrid).
            cached = { draw: DrawScope ->
                val radius = draw.size.minDimension / 2f
                if (showFrame) draw.drawRect(color.copy(alpha = 0.3f))
                draw.drawCircle(color, radius * 0.6f)
                if (showGrid) draw.drawCircle(color.copy(alpha = 0.5f), radius * 0.85f, style = Stroke(radius * 0.1f))
            }
            composerImpl.updateRememberedValue(cached)
        }
        // The cast is unchecked. The slot holds the lambda stored above, because this replace
        // group's key never changes.
        val onDraw = cached as DrawScope.() -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) { Canvas(modifier, onDraw) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda calls this function again with bit 0 set in changed, which defeats
        // the skip test above, so the cell is composed again.
        scope.updateScope { c, _ -> ValueSlider(modifier, color, showGrid, showFrame, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * The square Dot Weave board. It keeps two states in remembered slots: the measured board size,
 * written by onGloballyPositioned, and the cell the current drag is on. The drag callbacks read
 * both states when they run, not when they are built, so a new size reaches them without a
 * rebuild. They are rebuilt only when cellCount or onEvent changes. The function has no skip test,
 * so it recomposes whenever GameScreen does.
 */
fun GameBoard(uiState: SoldetecUiState, onEvent: (PlaygroundEvent) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-24989610)
    composerImpl.startReplaceGroup(-1852885906)
    var cachedSize = composerImpl.rememberedValue()
    val empty = Composer.Empty
    val policy = structuralEqualityPolicy<Any?>()
    if (cachedSize === empty) {
        // The size starts at IntSize.Zero and keeps that value until the first layout pass; until
        // then the cell size below is 0 dp.
        cachedSize = mutableStateOf(IntSize.Zero, policy)
        composerImpl.updateRememberedValue(cachedSize)
    }
    val boardSize = cachedSize as MutableState<IntSize>
    var cachedCell = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1852883954); rememberedValue() }
    if (cachedCell === empty) {
        // (-1, -1) matches no cell, so it only marks that no drag has set a cell yet. The value is
        // not reset when a drag ends; the next drag start overwrites it.
        cachedCell = mutableStateOf(Pair(-1, -1), policy)
        composerImpl.updateRememberedValue(cachedCell)
    }
    val activeCell = cachedCell as MutableState<Pair<Int, Int>>
    composerImpl.endReplaceGroup()
    // GameScreen calls this only when uiState.cells is not empty, so cellCount is at least 1.
    val cellCount = uiState.cells.size
    // Padding comes before fillMaxWidth and aspectRatio, so the square sits inside a 24 dp margin
    // and the measured size excludes that margin. The offsets the drag callbacks receive are
    // relative to this square as well, because pointerInput is chained after it.
    val boardModifier = Modifier.padding(24f.dp).fillMaxWidth(1.0F).aspectRatio(1.0F, false)
    composerImpl.startReplaceGroup(-1852877161)
    var cachedSizeCallback = composerImpl.rememberedValue()
    if (cachedSizeCallback === empty) {
        // The callback captures only the state holder, so it is stored once and never rebuilt.
        // Writing a new size invalidates this composition, which then computes the new cell size.
        cachedSizeCallback = { coordinates: LayoutCoordinates -> boardSize.value = coordinates.size }
        composerImpl.updateRememberedValue(cachedSizeCallback)
    }
    val onSizeChanged = cachedSizeCallback as (LayoutCoordinates) -> Unit
    composerImpl.endReplaceGroup()
    val measuredModifier = boardModifier.onGloballyPositioned(onSizeChanged)
    val inProgress = uiState.levelStatus == ResultStatus.IN_PROGRESS
    composerImpl.startReplaceGroup(-1852867380)
    val countChanged = composerImpl.changed(cellCount)
    // The onEvent slot is bits 4 to 6, and XOR with 0x30 turns it into a test. An uncertain slot
    // (0) gives 48, above 32, so the composer compares onEvent. A slot marked same (16) gives 32
    // and a static slot (48) gives 0, so neither is compared. A slot marked different (32) gives
    // 16, and the second test, (changed and 0x30) == 32, then forces the rebuild.
    val onEventDirty = (changed and 0x70) xor 0x30
    // The start lambda captures cellCount as a value, so it is rebuilt when the count changes as
    // well as when onEvent does. Without that, it would keep mapping offsets with the old count.
    val dragStartInvalid = countChanged or
            ((onEventDirty > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32)
    var cachedDragStart = composerImpl.rememberedValue()
    // Example on a board 700 pixels wide with cellCount 7: a press at (120, 430) gives cell (4,
    // 1), which becomes the active cell and is sent as PositionStart((4, 1)).
    if (dragStartInvalid || cachedDragStart === empty) {
        // A drag starts on the cell under the finger.
        cachedDragStart = { offset: Offset ->
            val cell = cellAtOffset(boardSize.value, cellCount, offset)
            activeCell.value = cell
            onEvent(PositionStart(cell))
        }
        composerImpl.updateRememberedValue(cachedDragStart)
    }
    val onDragStart = cachedDragStart as (Offset) -> Unit
    composerImpl.endReplaceGroup()
    composerImpl.startReplaceGroup(-1852872593)
    val dragInvalid = composerImpl.changed(cellCount) or
            ((onEventDirty > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32)
    var cachedDrag = composerImpl.rememberedValue()
    if (dragInvalid || cachedDrag === empty) {
        // Each cell the drag moves into is sent once.
        cachedDrag = { offset: Offset ->
            val cell = cellAtOffset(boardSize.value, cellCount, offset)
            if (cell != activeCell.value) {
                // Example on that 700-pixel board: moving from (120, 430) to (180, 440) stays in
                // (4, 1) and sends nothing. Reaching (210, 440) enters (4, 2), which becomes
                // active and is sent once as PositionEnd. Moving back into (4, 1) sends it again,
                // because only the last cell is remembered.
                activeCell.value = cell
                onEvent(PositionEnd(cell))
            }
        }
        composerImpl.updateRememberedValue(cachedDrag)
    }
    val onDrag = cachedDrag as (Offset) -> Unit
    composerImpl.endReplaceGroup()
    composerImpl.startReplaceGroup(-1852857479)
    val dragEndInvalid = (onEventDirty > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32
    var cachedDragEnd = composerImpl.rememberedValue()
    if (dragEndInvalid || cachedDragEnd === empty) {
        // The end handler is built from onEvent alone, since it captures nothing else, so only the
        // onEvent test rebuilds it.
        cachedDragEnd = EventDispatcher(6, onEvent as (Any) -> Unit)
        composerImpl.updateRememberedValue(cachedDragEnd)
    }
    val onDragEnd = cachedDragEnd as (Any?) -> Unit
    composerImpl.endReplaceGroup()
    // Drags are read only while the level is in progress; the lines are drawn over the cells.
    val dragModifier = if (!inProgress) measuredModifier else measuredModifier.pointerInput(inProgress, onDragStart, onDrag, onDragEnd) {
        // pointerInput restarts its gesture block whenever a key differs. A rebuilt callback,
        // after a change of cellCount or onEvent, therefore cancels a drag in progress, and
        // dropping the modifier when the level leaves IN_PROGRESS ends one too. A normal end and a
        // cancel both call the end handler with Unit. onDrag passes change.position, the pointer's
        // place inside the square, not the drag amount, so cellAtOffset can map it straight to a
        // cell.
        detectDragGestures({ onDragStart(it) }, { onDragEnd(Unit) }, { onDragEnd(Unit) }) { change, _ -> onDrag(change.position) }
    }
    val drawModifier = dragModifier.drawWithContent(PathDrawLambda(cellCount, 1, uiState) as ContentDrawScope.() -> Unit)
    // The cell renderer is a remembered composable lambda under a fixed key.
    // rememberComposableLambda updates the held block on each composition, so it always renders
    // the current uiState.
    val cellContent = runComposableValue(composerImpl) { rememberComposableLambda(1971921106, true, GridCellRenderer(uiState, 4)) }
    // Each cell is a square of the board's width over cellCount.
    val cellSize = with(composerImpl.consume(LocalDensity)) { boardSize.value.width.toDp() } / cellCount
    // Example of the cell size handed over here: a measured width of 1050 pixels at density 3 is
    // 350 dp, so 7 cells are 50 dp each.
    runComposable(composerImpl) { CellGridContent(drawModifier, uiState.cells as Array<Array<Any>>, cellSize.value, uiState.playgroundState,
            Arrangement.Center, Arrangement.Center) { position, cell -> cellContent.invoke(position, cell, currentComposer, 0) } }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> GameBoard(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * The whole Dot Weave screen. A full-size Box holds a Column with the background image, the
 * header, an 80 dp status box and the board. After the Column, and inside the same Box, comes the
 * congratulation section when the level is won, so that section is laid out and drawn over the
 * Column. Leaving the app and pressing back both send PauseClick. The function has no skip test.
 */
fun GameScreen(uiState: SoldetecUiState, onEvent: (PlaygroundEvent) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1504913306)
    composerImpl.startReplaceGroup(978469597)
    val onEventChanged = changed and 0x70
    val onEventDirty = onEventChanged xor 0x30
    // This is the same rule as in GameBoard. onEvent is compared only when the caller left its
    // slot uncertain, and the observer is rebuilt when onEvent differs or when the caller marked
    // it different.
    val observerInvalid = (onEventDirty > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32
    var cachedObserver = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (observerInvalid || cachedObserver === empty) {
        // Leaving the app pauses the game.
        cachedObserver = { event: Lifecycle.Event -> if (event == Lifecycle.Event.ON_PAUSE) onEvent(PauseClick) }
        composerImpl.updateRememberedValue(cachedObserver)
    }
    val lifecycleCallback = cachedObserver as (Lifecycle.Event) -> Unit
    composerImpl.endReplaceGroup()
    // OnLifecycleEvent receives the cached observer, so the same instance is passed on each
    // composition until onEvent changes.
    runComposable(composerImpl) { OnLifecycleEvent(lifecycleCallback) }
    composerImpl.startReplaceGroup(978472495)
    val backInvalid = (onEventDirty > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32
    var cachedBack = composerImpl.rememberedValue()
    if (backInvalid || cachedBack === empty) {
        cachedBack = { onEvent(PauseClick) }
        composerImpl.updateRememberedValue(cachedBack)
    }
    val onBack = cachedBack as () -> Unit
    composerImpl.endReplaceGroup()
    // Back sends PauseClick through a lambda cached under the same rule as the lifecycle observer.
    runComposable(composerImpl) { ScreenBackHandler(false, onBack) }
    val base = Modifier
    val fillModifier = base.fillMaxSize(1.0F)
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxHash = composerImpl.compoundKeyHash
    val boxLocals = composerImpl.currentCompositionLocalMap
    val boxModifier = composerImpl.materialize(fillModifier)
    val factory = ComposeUiNode.Constructor
    // Every node in this object is emitted in the same order. startReusableNode comes first, then
    // createNode on the first composition or useNode to reuse the existing node. After that come
    // the measure policy, the composition locals, the compound key hash and the materialized
    // modifier. The hash is written only on insert or when it differs from the remembered one.
    // Each block is closed by endNode after its children, innermost first.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
        composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
    // systemBarsPadding comes before paint, so the background image fills only the area inside the
    // system bars and is cropped to cover it.
    val backgroundModifier = base.fillMaxSize(1.0F).systemBarsPadding().paint(runComposableValue(composerImpl) { painterResource(2131165741) }, contentScale = ContentScale.Crop)
    val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
    val columnHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val columnModifier = composerImpl.materialize(backgroundModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
    // childChanged passes the caller's onEvent slot through unchanged and puts 8 in the uiState
    // slot. That value sets the slot's high bit with both low bits clear, so it claims neither
    // same nor different for uiState. GameHeader and GameBoard read only the onEvent slot.
    val childChanged = onEventChanged or 8
    GameHeader(uiState, onEvent, composerImpl, childChanged)
    // The status box spans the full width at 80 dp high, and its TopCenter policy places the
    // badge, which gets a bare Modifier.
    val statusModifier = base.fillMaxWidth(1.0F).height(80f.dp)
    val statusPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
    val statusHash = composerImpl.compoundKeyHash
    val statusLocals = composerImpl.currentCompositionLocalMap
    val statusBoxModifier = composerImpl.materialize(statusModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(statusPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(statusLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != statusHash) {
        composerImpl.updateRememberedValue(statusHash); composerImpl.apply(statusHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(statusBoxModifier, setModifier)
    runComposable(composerImpl) { StatusBadge(base, uiState.levelStatus) }
    composerImpl.endNode()
    composerImpl.startReplaceGroup(-2122795976)
    // The board is composed only when uiState.cells has cells, so GameBoard never sees a cell count of
    // zero.
    if (uiState.cells.size != 0) {
        GameBoard(uiState, onEvent, composerImpl, childChanged)
    }
    composerImpl.endReplaceGroup()
    // The context is read here, outside the effect, and captured by it. LaunchedEffect is keyed on
    // uiState, so it runs once for each state that differs by equals. Recomposing with an equal
    // state does not vibrate again, while a new state that still has vibrate set vibrates again.
    val context = composerImpl.consume(LocalContext)
    // A state that asks for it gives a short vibration.
    runComposable(composerImpl) { LaunchedEffect(uiState) { if (uiState.vibrate) vibrate(context) } }
    // This endNode closes the Column. The won section that follows is a child of the outer Box,
    // and the last endNode closes that Box.
    composerImpl.endNode()
    composerImpl.startReplaceGroup(1440327551)
    if (uiState.isWon) {
        runComposable(composerImpl) { ArchetypeWidgets.CongratulationSection() }
    }
    composerImpl.endReplaceGroup(); composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> GameScreen(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Horizontal dashed line across the width of its canvas. Bit 4 of defaults marks strokeWidth as
 * omitted, which gives 1 pixel, and bit 8 marks intervals as omitted, which gives dashes of 15
 * pixels with gaps of 20. The stroke width slot is always given the static pattern and is never
 * compared.
 */
fun DashedLine(
    modifier: Modifier, color: Color, strokeWidth: Float, intervals: FloatArray?, composer: Composer, changed: Int, defaults: Int
) {
    var width = strokeWidth
    val composerImpl = composer
    composerImpl.startRestartGroup(-1544242629)
    var dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.changed(modifier)) 4 else 2) else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
    }
    // 0x180 marks strokeWidth's slot as static, and an omitted intervals also gets 0x400 in its
    // slot. The function can skip only in that case, because a passed FloatArray is never
    // compared.
    var dirtyWithDefaults = dirty or 0x180
    val intervalsDefault = defaults and 8
    if (intervalsDefault != 0) {
        dirtyWithDefaults = dirty or 0x580
    }
    val currentIntervals: FloatArray?
    if (intervalsDefault == 8 && (dirtyWithDefaults and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentIntervals = intervals
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if (intervalsDefault != 0) {
                dirtyWithDefaults = dirtyWithDefaults and 0x1c00.inv()
            }
            currentIntervals = intervals
        } else {
            if ((defaults and 4) != 0) {
                // drawLine takes its width in pixels, so this default is 1 pixel at any density.
                width = 1f
            }
            if (intervalsDefault != 0) {
                // Example: with these intervals a 300-pixel line has dashes at 0 to 15, 35 to 50,
                // 70 to 85 and so on, a period of 35 pixels.
                currentIntervals = floatArrayOf(15.0F, 20.0F)
                dirtyWithDefaults = dirtyWithDefaults and 0x1c00.inv()
            } else {
                currentIntervals = intervals
            }
        }
        composerImpl.endDefaults()
        // android.graphics.DashPathEffect needs an even number of lengths, at least two,
        // alternating on and off; the constructor throws on an array with fewer. A new effect is
        // built on every composition that is not skipped.
        val pathEffect = DashPathEffect(currentIntervals, 0.0F).toComposePathEffect()
        val lineWidth = width
        // One horizontal line across the canvas, halfway down.
        runComposable(composerImpl) { Canvas(modifier) {
            // Example: a canvas 300 by 10 pixels draws from (0, 5) to (300, 5).
            drawLine(color, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), lineWidth, pathEffect = pathEffect)
        } }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved width and intervals together with the original defaults.
        // Bit 0 is then set, so while the defaults stay valid the default branch is skipped and
        // those values are kept.
        scope.updateScope { c, _ -> DashedLine(modifier, color, width, currentIntervals, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Name entry page. The typed name lives in a remembered state. Submitting, by the keyboard's done
 * action or by the shared continue button, trims the name and sends SetUserName through onEvent.
 * The function has no skip test.
 */
fun AnimatedSharedScreen(
    sharedTransitionScope: SharedTransitionScope, animatedVisibilityScope: AnimatedVisibilityScope, onEvent: (OnboardingEvent) -> Unit,
    composer: Composer, changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-399407750)
    val base = Modifier
    val fillModifier = base.fillMaxSize(1.0F)
    val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
    val columnHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val columnModifier = composerImpl.materialize(fillModifier)
    val factory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
    runComposable(composerImpl) { drawTitleResource(2131822136) }
    runComposable(composerImpl) { Spacer(base.height(12f.dp)) }
    composerImpl.startReplaceGroup(-1088017252)
    var cachedName = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (cachedName === empty) {
        // remember keeps the text across recompositions but not after this screen leaves the
        // composition, so the field starts empty each time the screen is entered.
        cachedName = mutableStateOf("", structuralEqualityPolicy())
        composerImpl.updateRememberedValue(cachedName)
    }
    val nameState = cachedName as MutableState<String>
    composerImpl.endReplaceGroup()
    composerImpl.startReplaceGroup(-1088015733)
    // onEvent is the third parameter, so its slot is bits 7 to 9 (0x380). XOR with 0x180 and the
    // limit of 256 apply GameBoard's test shifted by one slot: compare only when the slot is
    // uncertain, and rebuild when it reads 256, meaning different.
    val submitInvalid = (((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(onEvent)) ||
            (changed and 0x180) == 256
    var cachedSubmit = composerImpl.rememberedValue()
    if (submitInvalid || cachedSubmit === empty) {
        // The stored lambda reads nameState when it is called, so it sends the current text; for
        // example, "  abc  " is sent as "abc".
        cachedSubmit = { onEvent(SetUserName(nameState.value.trim())) }
        composerImpl.updateRememberedValue(cachedSubmit)
    }
    val onSubmit = cachedSubmit as () -> Unit
    composerImpl.endReplaceGroup()
    val name = nameState.value
    composerImpl.startReplaceGroup(-1088010134)
    var cachedNameChange = composerImpl.rememberedValue()
    // The lambda captures only the state holder, which stays the same for the life of this slot,
    // so it is stored once with no rebuild test.
    if (cachedNameChange === empty) {
        cachedNameChange = { value: String -> nameState.value = value }
        composerImpl.updateRememberedValue(cachedNameChange)
    }
    val onNameChange = cachedNameChange as (String) -> Unit
    composerImpl.endReplaceGroup()
    runComposable(composerImpl) {
        // singleLine keeps the field to one line. The done action calls the same onSubmit as the
        // button, and only when the text is not empty.
        OutlinedTextField(name, onNameChange, Modifier.fillMaxWidth().padding(horizontal = 24.dp), label = { Text(stringResource(R.string.name_hint)) },
            singleLine = true, keyboardActions = KeyboardActions(onDone = { if (nameState.value.length > 0) onSubmit() }))
    }
    // ColumnScopeInstance supplies the column scope, which is not a receiver here. The weight
    // takes all space left in the column, which pushes the continue button to the bottom.
    runComposable(composerImpl) { Spacer(with(ColumnScopeInstance) { base.weight(1f) }) }
    // The continue button shows only for a non-empty name.
    runComposable(composerImpl) { SharedContinueButton(nameState.value.length > 0,
            sharedTransitionScope, animatedVisibilityScope, onSubmit) }
    // Closes the column opened at the top of the page.
    composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TransitionScopeLambda(sharedTransitionScope, animatedVisibilityScope, onEvent, changed, 2))
    }
}

/**
 * Full-width line drawn as a left-to-right gradient between two colours. Bit 1 of defaults marks
 * the modifier as omitted, and it then becomes a bare Modifier.
 */
fun GradientDivider(modifier: Modifier?, colors: List<Color>?, height: Float, composer: Composer, changed: Int, defaults: Int) {
    var currentModifier = modifier
    var currentColors = colors
    var currentHeight = height
    val composerImpl = composer
    composerImpl.startRestartGroup(-1687559171)
    val modifierDefault = defaults and 1
    // An omitted modifier puts 6, the static pattern, in its slot. 0x190 sets the next slot to 16,
    // same, and the third to 384, static. The skip test under mask 0x2db needs 146, that is 2 + 16
    // + 128, with bit 0 clear.
    val dirty = (if (modifierDefault != 0) changed or 6
            else if ((changed and 0xe) == 0) (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
            else changed) or 0x190
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        val firstColor = Color(916437759)
        val secondColor = Color(910181476)
        currentColors = listOf(firstColor, secondColor)
        currentHeight = 1f
        // The height is taken in dp, and horizontalGradient spreads the colours evenly across the
        // full width.
        val boxModifier = currentModifier!!.fillMaxWidth(1.0F).height(currentHeight.dp).background(Brush.horizontalGradient(currentColors))
        runComposable(composerImpl) { Box(boxModifier) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> GradientDivider(currentModifier, currentColors, currentHeight, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * One product tile: a bordered card 102 by 110 dp showing the game image, locked or not. When
 * details is on, the title and the description appear below it. Bit 8 of defaults marks
 * showDetails as omitted, and the details are then shown.
 */
fun ProductCard(
    product: GameCardUi, selected: Boolean, colorIndex: Int, showDetails: Boolean, composer: Composer, changed: Int, defaults: Int
) {
    var details = showDetails
    val composerImpl = composer
    composerImpl.startRestartGroup(279552026)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(product)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(selected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(colorIndex)) 256 else 128)
    }
    val detailsDefault = defaults and 8
    if (detailsDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(details)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (detailsDefault != 0) {
            details = true
        }
        val firstBorder = Color(4280799667L)
        val secondBorder = Color(4294361889L)
        val thirdBorder = Color(4294602856L)
        val borderColors = listOf(firstBorder, secondBorder, thirdBorder)
        val base = Modifier
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(base)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        val cardHeightModifier = base.height(110f.dp)
        val cardWidth = 102f
        val sizedModifier = cardHeightModifier.width(cardWidth.dp)
        val shapes = runComposableValue(composerImpl) { MaterialTheme.shapes }
        // clip comes before the border and the background, so the background and the image inside
        // are clipped to the same small shape that the border follows.
        val clippedModifier = sizedModifier.clip(shapes.small)
        val borderWidth = 2f
        // A locked product always gets the muted colour, and a selected unlocked one the primary.
        // Otherwise colorIndex picks one of the three border colors and must be 0, 1 or 2, or the
        // lookup throws IndexOutOfBoundsException.
        val borderColor = if (!product.isOpen) ColorPalette.muted else if (selected) ColorPalette.primary else borderColors[colorIndex]
        val borderBrush = SolidColor(borderColor)
        val borderShape = shapes.small
        // A border modifier draws after the content it wraps, so the stroke lies over the card
        // background.
        val borderedModifier = clippedModifier.border(borderWidth.dp, borderBrush, borderShape).background(ColorPalette.cardBackground, RectangleShape)
        val contentPadding = 8f
        val paddedModifier = borderedModifier.padding(contentPadding.dp)
        val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = composerImpl.materialize(paddedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
        val rowScope = RowScopeInstance
        composerImpl.startReplaceGroup(381205036)
        // The image resource is the game's icon in the catalogue; it is read with !! on every image
        // branch, so a product whose game is not in the catalogue throws during composition.
        val imageRes = GameCatalog.find(product.id)?.iconRes
        // weight(1, fill) makes the image take the row's whole width inside the 8 dp padding, and
        // fillMaxSize makes it take the full height as well.
        val imageModifier = with(rowScope) { base.clip(shapes.small).fillMaxSize(1.0F).weight(1.0F, true) }
        val unlocked = product.isOpen
        val imageUrl = product.imageName
        // A locked product shows LockedImage. An unlocked one shows the URL image with the
        // resource as placeholder, or the resource alone when imageName is null. Each branch has
        // its own replace group key, so switching branches replaces the nodes instead of reusing
        // them.
        if (!unlocked) {
            composerImpl.startReplaceGroup(-1067355740)
            // changed 0 leaves every slot uncertain, so LockedImage compares the modifier,
            // imageRes and imageUrl itself.
            LockedImage(imageRes!!, 0, composerImpl, imageModifier, imageUrl)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1067176994)
            val contentScale = ContentScale.Crop
            if (imageUrl != null) {
                composerImpl.startReplaceGroup(-1067147699)
                val placeholder = runComposableValue(composerImpl) { painterResource(imageRes!!) }
                runComposable(composerImpl) { AsyncImage(imageUrl, null, imageModifier, placeholder = placeholder, contentScale = contentScale) }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1066864979)
                val painter = runComposableValue(composerImpl) { painterResource(imageRes!!) }
                runComposable(composerImpl) { Image(painter, "game image", imageModifier, contentScale = contentScale) }
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        composerImpl.startReplaceGroup(361381587)
        if (details) {
            // The title is as wide as the card, with 8 dp above it and 4 dp between it and the
            // description.
            val titleModifier = base.width(cardWidth.dp).padding(0.0F.dp, contentPadding.dp, 0.0F.dp, 4f.dp)
            val titleColor = ColorPalette.text
            val title = runComposableValue(composerImpl) { stringResource(product.name) }
            val typography = runComposableValue(composerImpl) { MaterialTheme.typography }
            val titleStyle = typography.bodyLarge.copy(fontSize = 14.sp)
            StyledText(titleModifier, title, titleStyle, titleColor, null, composerImpl, 6, 16)
            val descriptionModifier = base.width(cardWidth.dp)
            val descriptionColor = ColorPalette.secondaryText
            val description = runComposableValue(composerImpl) { stringResource(product.gameIdRes) }
            val descriptionStyle = typography.labelLarge.copy(fontSize = 12.sp)
            StyledText(descriptionModifier, description, descriptionStyle, descriptionColor, null, composerImpl, 6, 16)
        }
        composerImpl.endReplaceGroup()
        // This endNode closes the outer column; the row was closed by the endNode after the image
        // groups.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ProductContentLambda(product, selected, colorIndex, details, changed, defaults))
    }
}

/**
 * Rounded card with a title and a message from string resources. Only the modifier is ever
 * compared; the other three slots are fixed. Outside a restart, radius, border and background are
 * always set to 12, the accent and the background colour, which is why ContinueScreen can pass 0
 * and Color.Unspecified.
 */
fun InfoBanner(
    modifier: Modifier, cornerRadius: Float, borderColor: Color, backgroundColor: Color, composer: Composer, changed: Int
) {
    var radius = cornerRadius
    var border = borderColor
    var background = backgroundColor
    val composerImpl = composer
    composerImpl.startRestartGroup(1873750950)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    var dirtyWithDefaults = dirty or 0x30
    if ((changed and 0x380) == 0) {
        dirtyWithDefaults = dirty or 0xb0
    }
    if (((if ((changed and 0x1c00) == 0) dirtyWithDefaults or 0x400 else dirtyWithDefaults) and 0x16db) == 1170 &&
            composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // On a restart with valid defaults, the values the restart passed are kept; these are the
        // ones resolved on the previous run.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        } else {
            radius = 12f
            border = ColorPalette.accent
            background = ColorPalette.background
        }
        composerImpl.endDefaults()
        // Example: 12 dp at density 3 is 36 pixels, used for the corner radius of the overlay.
        val radiusPx = with(composerImpl.consume(LocalDensity)) { radius.dp.toPx() }
        val styledModifier = modifier.background(background, RoundedCornerShape(radius.dp)).border(1f.dp, border, RoundedCornerShape(radius.dp))
        composerImpl.startReplaceGroup(265724644)
        // `or` does not stop after its first operand, so both changed calls run each time. Each
        // value's stored copy is therefore updated, and the group reads the same number of slots
        // on every composition. The lambda is rebuilt when either captured value differs.
        val invalid = composerImpl.changed(border) or composerImpl.changed(radiusPx)
        var cached = composerImpl.rememberedValue()
        if (invalid || cached === Composer.Empty) {
            // The content, then a light wash of the border colour over the rounded card.
            cached = { draw: ContentDrawScope ->
                draw.drawContent()
                draw.drawRoundRect(border, cornerRadius = CornerRadius(radiusPx), alpha = 0.1f)
            }
            composerImpl.updateRememberedValue(cached)
        }
        val onDraw = cached as ContentDrawScope.() -> Unit
        composerImpl.endReplaceGroup()
        // The overlay draws after the content, so it tints the texts as well as the background.
        val drawnModifier = styledModifier.drawWithContent(onDraw)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = composerImpl.materialize(drawnModifier)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
        // The column fills the width inside 16 dp of padding. Arrangement.Center has an effect
        // only when the box is taller than the two texts.
        val columnModifierBase = Modifier.fillMaxWidth(1.0F).padding(16f.dp)
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.Start) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(columnModifierBase)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        val title = runComposableValue(composerImpl) { stringResource(2131820607) }
        val titleColor = ColorPalette.text
        val typography = runComposableValue(composerImpl) { MaterialTheme.typography }
        val titleBaseStyle = typography.labelLarge
        val fontWeight = FontWeight.Black
        val titleStyle = titleBaseStyle.copy(fontSize = 18.sp, fontWeight = fontWeight)
        runComposable(composerImpl) { Text(title, color = titleColor, textAlign = TextAlign.Start, style = titleStyle) }
        val message = runComposableValue(composerImpl) { stringResource(2131821709) }
        val messageColor = ColorPalette.secondaryText
        val messageStyle = typography.labelLarge
        runComposable(composerImpl) { Text(message, color = messageColor, textAlign = TextAlign.Start, style = messageStyle) }
        // The first endNode closes the column and the second closes the box.
        composerImpl.endNode()
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> InfoBanner(modifier, radius, border, background, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * One statistics line, 8 dp above and below: an icon, an 8 dp gap, then a column with a label and
 * a value, all taken from resources. Three slots are compared, and the skip test under 0x2db needs
 * 146, meaning all three read same and bit 0 is clear.
 */
fun StatRow(iconRes: Int, labelRes: Int, value: Int, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1162273090)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(iconRes)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(labelRes)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(value)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val base = Modifier
        val spacing = 8f
        val rowModifierBase = base.padding(0.0F.dp, spacing.dp).fillMaxWidth(1.0F)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = composerImpl.materialize(rowModifierBase)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
        val icon = runComposableValue(composerImpl) { painterResource(iconRes) }
        runComposable(composerImpl) { Image(icon, null) }
        runComposable(composerImpl) { Spacer(base.width(spacing.dp)) }
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        val label = runComposableValue(composerImpl) { stringResource(labelRes) }
        val typography = runComposableValue(composerImpl) { MaterialTheme.typography }
        val labelStyle = typography.labelMedium.copy(fontWeight = FontWeight.ExtraBold)
        runComposable(composerImpl) { Text(label, color = ColorPalette.text, textAlign = TextAlign.Start, style = labelStyle) }
        // The value is a string resource too, under an 8dp gap.
        runComposable(composerImpl) { Spacer(base.height(spacing.dp)) }
        // value must be a string resource id; an Int that names no resource makes stringResource
        // throw Resources.NotFoundException.
        val valueText = runComposableValue(composerImpl) { stringResource(value) }
        val valueBaseStyle = typography.labelMedium
        val fontWeight = FontWeight.Black
        val valueStyle = valueBaseStyle.copy(fontSize = 14.sp, fontWeight = fontWeight)
        val valueColor = ColorPalette.accent
        // The value text fills the column width and is drawn at 14 sp in the accent colour.
        runComposable(composerImpl) { Text(valueText, base.fillMaxWidth(1.0F), valueColor,
                textAlign = TextAlign.Start, style = valueStyle) }
        composerImpl.endNode()
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> StatRow(iconRes, labelRes, value, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Three statistic rows filled from the model's three fields, each row followed by a divider, all
 * inside one column that uses the caller's modifier.
 */
fun StatsColumn(modifier: Modifier, stats: ContinueScreenModel, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(2127646399)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    // The stats slot is compared only when the caller left it at 0. The skip test under mask 0x5b
    // needs 18, that is 2 for the modifier and 16 for stats, with bit 0 clear.
    if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.changed(stats)) 32 else 16) else dirty) and 0x5b) == 18 &&
            composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
        // changed 0 leaves every slot uncertain, so each StatRow compares its own arguments.
        StatRow(2131166802, 2131821777, stats.firstStat, composerImpl, 0)
        val base = Modifier
        val dividerModifier = base.fillMaxWidth(1.0F)
        val dividerPadding = 16f
        // changed 6 gives the passed modifier the static pattern, so it is not compared. Defaults
        // 6 sets bits 2 and 4, marking colors and height as omitted; bit 1 is clear because a
        // modifier is passed. The 16 dp padding applies on the end side only.
        GradientDivider(dividerModifier.padding(0.0F.dp, 0.0F.dp, dividerPadding.dp, 0.0F.dp),
                null, 0.0F, composerImpl, 6, 6)
        StatRow(2131166641, 2131821379, stats.secondStat, composerImpl, 0)
        GradientDivider(base.fillMaxWidth(1.0F).padding(0.0F.dp, 0.0F.dp, dividerPadding.dp, 0.0F.dp), null, 0.0F, composerImpl, 6, 6)
        StatRow(2131165810, 2131820832, stats.thirdStat, composerImpl, 0)
        GradientDivider(base.fillMaxWidth(1.0F).padding(0.0F.dp, 0.0F.dp, dividerPadding.dp, 0.0F.dp), null, 0.0F, composerImpl, 6, 6)
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> StatsColumn(modifier, stats, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * A row with a message on one half and a button on the other, both weighted 1, so each takes half
 * the width. Clicks go straight to onLeaveFeedback, without the debounce that TextActionButton and
 * ActionButton use.
 */
fun FeedbackButton(modifier: Modifier, onLeaveFeedback: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-88733853)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (composerImpl.changedInstance(onLeaveFeedback)) 32 else 16) else dirty
    // 18 is 2 + 16, so both slots must read same and bit 0 must be clear.
    if ((dirtyAll and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val rowModifierBase = modifier.fillMaxWidth(1.0F)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowModifier = composerImpl.materialize(rowModifierBase)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
        val rowScope = RowScopeInstance
        val base = Modifier
        val weightedModifier = with(rowScope) { base.weight(1.0F, true) }
        val spacing = 8f
        // The 8 dp on the end side keeps the message off the button.
        val textModifier = weightedModifier.padding(0.0F.dp, 0.0F.dp, spacing.dp, 0.0F.dp)
        val message = runComposableValue(composerImpl) { stringResource(2131821108) }
        val typography = runComposableValue(composerImpl) { MaterialTheme.typography }
        val messageStyle = typography.bodyLarge
        runComposable(composerImpl) { Text(message, textModifier, ColorPalette.text, style = messageStyle) }
        val buttonModifier = with(rowScope) { base.weight(1.0F, true) }
        // The button's container uses the card background colour, with content padding of 12 dp at
        // the sides and 8 dp at the top and bottom.
        val buttonColors = runComposableValue(composerImpl) { ButtonDefaults.buttonColors(containerColor = ColorPalette.cardBackground) }
        val horizontalPadding = 12f
        val contentPadding = PaddingValues(horizontalPadding.dp, spacing.dp, horizontalPadding.dp, spacing.dp)
        val shape = runComposableValue(composerImpl) { MaterialTheme.shapes }.small
        runComposable(composerImpl) { Button(onLeaveFeedback, buttonModifier, shape = shape, colors = buttonColors,
                contentPadding = contentPadding) { Text(stringResource(R.string.rate_leave_feedback), textAlign = TextAlign.Center) } }
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> FeedbackButton(modifier, onLeaveFeedback, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Blurred game image under a centred lock icon. The children are drawn in order: the image, the
 * optional overlay, then the lock, so the lock sits on top. The changed slots run modifier,
 * imageRes, imageUrl, which is not the parameter order.
 */
fun LockedImage(imageRes: Int, changed: Int, composer: Composer, modifier: Modifier, imageUrl: String?) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-724158825)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageRes)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageUrl)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = composerImpl.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
        val contentScale = ContentScale.Crop
        val base = Modifier
        if (imageUrl != null) {
            composerImpl.startReplaceGroup(982484887)
            // The image is loaded from the URL, with the resource as its placeholder, and blurred.
            val placeholder = runComposableValue(composerImpl) { painterResource(imageRes) }
            runComposable(composerImpl) { AsyncImage(imageUrl, null, base.fillMaxSize(1.0F).blur(10f.dp),
                    placeholder = placeholder, contentScale = contentScale) }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(982747209)
            val imageModifier = base.fillMaxSize(1.0F).blur(10f.dp)
            val painter = runComposableValue(composerImpl) { painterResource(imageRes) }
            runComposable(composerImpl) { Image(painter, "game image", imageModifier, contentScale = contentScale) }
            composerImpl.endReplaceGroup()
        }
        // The version check has its own replace group, so the overlay can appear or not without
        // moving the groups that follow.
        composerImpl.startReplaceGroup(-1907953280)
        // Below API 31, where blur does nothing, a translucent overlay is drawn over the image.
        if (Build.VERSION.SDK_INT < 31) {
            runComposable(composerImpl) { Box(base.fillMaxSize(1.0F).background(ColorPalette.cardBackground.copy(alpha = 0.85F), RectangleShape)) }
        }
        composerImpl.endReplaceGroup()
        // The lock column fills the box, with 32 dp at each side, and centres the icon both ways.
        val overlayModifier = base.fillMaxSize(1.0F).padding(32f.dp, 0.0F.dp)
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(overlayModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        val iconTint = ColorPalette.text
        // The lock icon is tinted with the text colour.
        val lock = runComposableValue(composerImpl) { painterResource(2131166176) }
        runComposable(composerImpl) { Icon(lock, "lock", tint = iconTint) }
        // Closes the column first, then the box.
        composerImpl.endNode()
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TextContent(modifier, imageRes, imageUrl, changed))
    }
}

/** Match the Flag's intro page: its picture, name, category, the three features, the best score and the levels. */
fun MatchFlagIntroScreen(uiState: UiState, onEvent: (IntroGameEvent) -> Unit, composer: Composer, changed: Int) {
    // Builds a UiDescription from uiState and resources, then shows it with three callbacks built
    // from onEvent.
    val composerImpl = composer
    composerImpl.startRestartGroup(479817758)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEvent)) 32 else 16)
    }
    // Two slots are compared, and skipping needs 18, that is 2 + 16, with bit 0 clear.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // uiState.imageUrl goes into UiDescription's first argument. The current level, the level
        // count and the best score also come from uiState, while the texts and features come from
        // resources.
        val title = uiState.imageUrl
        val message = runComposableValue(composerImpl) { stringResource(2131821545) }
        val buttonText = runComposableValue(composerImpl) { stringResource(2131821571) }
        // The three features are read inside the composition, through the composer, together with
        // the two strings.
        val rewards = runComposableValue(composerImpl) { listOf(ArchetypeWidgets.firstFeature(), ArchetypeWidgets.secondFeature(), ArchetypeWidgets.thirdFeature()) }
        val current = uiState.currentLevel
        val total = uiState.levelsCount
        val amount = uiState.highestScore
        val dialogModel = UiDescription(title, 2131166675, message, buttonText, rewards, amount, 2131821983, current, total, true)
        composerImpl.startReplaceGroup(-375566718)
        // dirty already holds onEvent's comparison, so each callback is rebuilt only when the slot
        // reads 32. The values 0, 1 and 2 passed to EventCallback tell the three callbacks apart.
        val onEventDirty = dirty and 0x70
        val primaryInvalid = onEventDirty == 32
        var cachedPrimary = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (primaryInvalid || cachedPrimary === empty) {
            cachedPrimary = EventCallback(onEvent, 0)
            composerImpl.updateRememberedValue(cachedPrimary)
        }
        val onPrimary = cachedPrimary as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-375565206)
        val secondaryInvalid = onEventDirty == 32
        var cachedSecondary = composerImpl.rememberedValue()
        if (secondaryInvalid || cachedSecondary === empty) {
            cachedSecondary = EventCallback(onEvent, 1)
            composerImpl.updateRememberedValue(cachedSecondary)
        }
        val onSecondary = cachedSecondary as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-375563544)
        val dismissInvalid = onEventDirty == 32
        var cachedDismiss = composerImpl.rememberedValue()
        if (dismissInvalid || cachedDismiss === empty) {
            cachedDismiss = EventCallback(onEvent, 2)
            composerImpl.updateRememberedValue(cachedDismiss)
        }
        val onDismiss = cachedDismiss as () -> Unit
        composerImpl.endReplaceGroup()
        // UiDescriptionScreen receives the three cached callbacks, so it sees new instances only
        // when onEvent changes.
        runComposable(composerImpl) { UiDescriptionScreen(dialogModel, onPrimary, onSecondary, onDismiss) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> MatchFlagIntroScreen(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Button with a 1 dp border, 12 dp rounded corners, a fixed 44 dp height and no elevation. Clicks
 * go through DebouncedClick with a remembered flag and scope, as in TextActionButton.
 */
fun ActionButton(
    modifier: Modifier, containerColor: Color, borderColor: Color?, contentColor: Color?, text: String, onClick: () -> Unit,
    composer: Composer, changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1934205208)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerColor)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(borderColor)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(text)) 16384 else 8192)
    }
    // The test needs 74898, that is 0x12492, the same-value pattern in each of the six slots, with
    // bit 0 clear.
    if (((if ((0x70000 and changed) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536) else dirty) and
                    0x5b6db) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val coroutineScope = runComposableValue(composerImpl) { rememberCoroutineScope() }
        val lastClickTime = runComposableValue(composerImpl) { remember { Ref.BooleanRef() } }
        // TextActionButton sets a minimum height, but here the height is fixed, so a longer text
        // cannot make the button taller.
        val sizedModifier = modifier.height(44f.dp)
        val buttonColors = runComposableValue(composerImpl) { ButtonDefaults.buttonColors(containerColor = containerColor) }
        val shape = RoundedCornerShape(12f.dp)
        val noElevation = 0f
        // Zero default and pressed elevation keep the button flat.
        val elevation = runComposableValue(composerImpl) { ButtonDefaults.buttonElevation(noElevation.dp, noElevation.dp) }
        val borderWidth = 1f
        // A null borderColor falls back to the primary colour.
        val resolvedBorderColor = borderColor ?: ColorPalette.primary
        // In the Button call below, a null contentColor becomes Color.Unspecified, and Text then
        // takes its colour from its style or from the content colour the Button provides.
        val border = BorderStroke(borderWidth.dp, SolidColor(resolvedBorderColor))
        // A click runs onClick at once and ignores further clicks for 300 ms (DebouncedClick).
        runComposable(composerImpl) { Button(DebouncedClick(lastClickTime, onClick, coroutineScope, 1), sizedModifier, shape = shape,
                colors = buttonColors, elevation = elevation, border = border) { Text(text, color = contentColor ?: Color.Unspecified) } }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ClickableLambda(modifier, containerColor, borderColor, contentColor, text, onClick, changed))
    }
}

/**
 * The page shown before continuing: a title, a subtitle, the stats beside an illustration, the
 * info banner and the shared continue button at the bottom, all over a vertical gradient. It has
 * no skip test and reads changed only to pass the model's slot on to StatsColumn.
 */
fun ContinueScreen(
    model: ContinueScreenModel, onContinue: () -> Unit, sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(220730309)
    val base = Modifier
    val fillModifier = base.fillMaxSize(1.0F)
    val topColor = ColorPalette.DarkPurpleBackground
    val bottomColor = ColorPalette.background
    val gradientColors = listOf(topColor, bottomColor)
    val backgroundModifier = fillModifier.background(Brush.verticalGradient(gradientColors))
    val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
    val columnHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val columnModifier = composerImpl.materialize(backgroundModifier)
    val factory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
    val headerModifier = base.fillMaxWidth(1.0F)
    val padding = 16f
    val title = runComposableValue(composerImpl) { stringResource(2131820905) }
    runComposable(composerImpl) { drawText(title, headerModifier.padding(padding.dp, 32f.dp, padding.dp, 0.0F.dp)) }
    val subtitleModifier = base.fillMaxWidth(1.0F).padding(24f.dp, padding.dp)
    val subtitle = runComposableValue(composerImpl) { stringResource(2131820722) }
    val subtitleStyle = runComposableValue(composerImpl) { MaterialTheme.typography }.labelLarge.copy(fontSize = 16.sp)
    runComposable(composerImpl) { Text(subtitle, subtitleModifier, ColorPalette.secondaryText, textAlign = TextAlign.Center,
            style = subtitleStyle) }
    val boxModifierBase = base.fillMaxWidth(1.0F)
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
    val boxHash = composerImpl.compoundKeyHash
    val boxLocals = composerImpl.currentCompositionLocalMap
    val boxModifier = composerImpl.materialize(boxModifierBase)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
        composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
    val boxScope = BoxScopeInstance
    // The illustration is aligned to the end and the stats column to the start at 60% of the
    // width, both in one box. They overlap when the image is wider than the remaining 40%, and the
    // stats, composed later, are drawn over it.
    val illustrationModifier = with(boxScope) { base.wrapContentHeight().align(Alignment.CenterEnd) }
    val illustration = runComposableValue(composerImpl) { painterResource(2131165775) }
    runComposable(composerImpl) { Image(illustration, null, illustrationModifier) }
    val statsModifier = with(boxScope) { base.fillMaxWidth(0.6F).padding(padding.dp, 0.0F.dp, 0.0F.dp, 0.0F.dp).align(Alignment.CenterStart) }
    // Shifting by 3 moves the model slot from bits 1 to 3 to bits 4 to 6, which is StatsColumn's
    // stats slot; the modifier slot stays at 0 and is compared there. Example: a model slot of 2,
    // meaning same, becomes 16.
    val shiftedChanged = changed shl 3
    StatsColumn(statsModifier, model, composerImpl, shiftedChanged and 0x70)
    composerImpl.endNode()
    // changed 6 gives the modifier slot the static pattern. The radius and the two colours given
    // here are replaced by InfoBanner's own values.
    InfoBanner(base.fillMaxWidth(1.0F).padding(padding.dp),
            0.0F, Color.Unspecified, Color.Unspecified, composerImpl, 6)
    runComposable(composerImpl) { Spacer(with(ColumnScopeInstance) { base.weight(1f) }) }
    // The shared continue button, always shown.
    runComposable(composerImpl) { SharedContinueButton(true, sharedTransitionScope, animatedVisibilityScope, onContinue) }
    // Closes the column; the box was closed right after StatsColumn.
    composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ContinueScreen(model, onContinue, sharedTransitionScope, animatedVisibilityScope, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Header row with a pause button, the level, the score counter and the moves count, spread apart
 * with SpaceBetween. It has no skip test.
 */
fun GameHeader(uiState: SoldetecUiState, onEvent: (PlaygroundEvent) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1097045215)
    // Padding comes before height, so the content is 80 dp tall and the row takes 128 dp in all,
    // with the 24 dp margin above and below.
    val rowModifierBase = Modifier.fillMaxWidth(1.0F).padding(24f.dp).height(80f.dp)
    val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top) }
    val rowHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentCompositionLocalMap
    val rowModifier = composerImpl.materialize(rowModifierBase)
    val factory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
        composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
    val header = StatCards
    composerImpl.startReplaceGroup(1414109409)
    // This is the same onEvent rule as in GameBoard. The pause lambda is rebuilt only when onEvent
    // is compared and differs, or when the caller marked it different.
    val backInvalid = (((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(onEvent)) || (changed and 0x30) == 32
    var cachedBack = composerImpl.rememberedValue()
    if (backInvalid || cachedBack === Composer.Empty) {
        // The header's button pauses the game.
        cachedBack = { onEvent(PauseClick) }
        composerImpl.updateRememberedValue(cachedBack)
    }
    val onBack = cachedBack as () -> Unit
    composerImpl.endReplaceGroup()
    runComposable(composerImpl) { header.ActionButton(onBack) }
    val levelLabel = runComposableValue(composerImpl) { stringResource(2131821389) }
    // Example: level 3 of 10 shows "3/10".
    runComposable(composerImpl) { header.StatCell(title = levelLabel, value = "${uiState.level}/${uiState.levelCount}") }
    runComposable(composerImpl) { header.CounterBadge(durationMillis = uiState.score, count = uiState.scoreUpdate) }
    val countLabel = runComposableValue(composerImpl) { stringResource(2131821608) }
    val count = uiState.moves
    val target = uiState.maxMoves
    // Example: 4 moves with a limit of 5 shows "4/5".
    val countText = "$count/$target"
    // Example with target 5: a count of 7 uses the accent. A count of 5 with SUCCESS uses the
    // success colour. Anything else uses the text colour.
    val countColor: Color
    if (count > target) {
        countColor = ColorPalette.accent
    } else {
        val success = ResultStatus.SUCCESS
        countColor = if (uiState.levelStatus == success && count == target) ColorPalette.success else ColorPalette.text
    }
    runComposable(composerImpl) { header.StatCell(title = countLabel, value = countText, valueColor = countColor) }
    composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> GameHeader(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/** Unlock Code's intro page: its picture, name, category, the three features, the best score and the levels. */
fun UnlockCodeIntroScreen(uiState: UiState, onEvent: (IntroGameEvent) -> Unit, composer: Composer, changed: Int) {
    // Builds the same kind of UiDescription as MatchFlagIntroScreen and shows it with three
    // callbacks built from onEvent.
    val composerImpl = composer
    composerImpl.startRestartGroup(-1136185916)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEvent)) 32 else 16)
    }
    // Two slots are compared, and skipping needs 18, that is 2 + 16, with bit 0 clear.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val title = uiState.imageUrl
        val message = runComposableValue(composerImpl) { stringResource(2131822075) }
        val buttonText = runComposableValue(composerImpl) { stringResource(2131821571) }
        val rewards = runComposableValue(composerImpl) { listOf(ArchetypeWidgets.firstFeature(), ArchetypeWidgets.secondFeature(), ArchetypeWidgets.thirdFeature()) }
        val current = uiState.currentLevel
        val total = uiState.levelsCount
        val amount = uiState.highestScore
        // The level values, the best score, the button text and the features are read just as in
        // MatchFlagIntroScreen.
        val dialogModel = UiDescription(title, 2131166895, message, buttonText, rewards, amount, 2131821983, current, total, true)
        composerImpl.startReplaceGroup(875704644)
        // The rebuild rule is the same as in MatchFlagIntroScreen. Only the message resource, the image
        // resource, the callback class and the restart value differ.
        val onEventDirty = dirty and 0x70
        val primaryInvalid = onEventDirty == 32
        var cachedPrimary = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (primaryInvalid || cachedPrimary === empty) {
            cachedPrimary = EventCallback(onEvent, 0)
            composerImpl.updateRememberedValue(cachedPrimary)
        }
        val onPrimary = cachedPrimary as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(875706156)
        val secondaryInvalid = onEventDirty == 32
        var cachedSecondary = composerImpl.rememberedValue()
        if (secondaryInvalid || cachedSecondary === empty) {
            cachedSecondary = EventCallback(onEvent, 1)
            composerImpl.updateRememberedValue(cachedSecondary)
        }
        val onSecondary = cachedSecondary as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(875707818)
        val dismissInvalid = onEventDirty == 32
        var cachedDismiss = composerImpl.rememberedValue()
        if (dismissInvalid || cachedDismiss === empty) {
            cachedDismiss = EventCallback(onEvent, 2)
            composerImpl.updateRememberedValue(cachedDismiss)
        }
        val onDismiss = cachedDismiss as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) { UiDescriptionScreen(dialogModel, onPrimary, onSecondary, onDismiss) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> UnlockCodeIntroScreen(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * One column per day, spread evenly. Today gets an accent tint and border, and each day gets an
 * icon chosen by its state. There is no dirty value and no skip test, so every recomposition of
 * the caller recomposes the whole row.
 */
fun WeekdaySelector(modifier: Modifier, days: List<WeekDay>, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1335567909)
    val rowModifierBase = modifier.fillMaxWidth(1.0F)
    val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Top) }
    val rowHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentCompositionLocalMap
    val rowModifier = composerImpl.materialize(rowModifierBase)
    val factory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
        composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
    composerImpl.startReplaceGroup(1113843831)
    // The loop uses no key, so columns are matched to days by position. After a reorder, each
    // column is reused for whichever day now sits in its place.
    for (day in days) {
        val base = Modifier
        val accent = ColorPalette.accent
        val highlighted = day.isToday
        var borderAlpha = 0.0F
        // Example: today gets the accent at alpha 0.2 behind it and at alpha 1 as its border.
        // Other days get alpha 0 for both, so their 1 dp border cannot be seen.
        val background = accent.copy(alpha = if (highlighted) 0.2F else 0.0F)
        val shapes = runComposableValue(composerImpl) { MaterialTheme.shapes }
        val backgroundModifier = base.background(background, shapes.extraLarge)
        val borderWidth = 1f
        val isHighlighted = day.isToday
        if (isHighlighted) {
            borderAlpha = 1.0F
        }
        // The padding comes after the border, so the 6 dp lies inside the outline.
        val cellModifier = backgroundModifier.border(borderWidth.dp, accent.copy(alpha = borderAlpha), shapes.extraLarge).padding(6f.dp)
        val centerAlignment = Alignment.CenterHorizontally
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, centerAlignment) }
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(cellModifier)
        val columnFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(columnFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setColumnHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setColumnHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
        val iconModifier = base.size(24f.dp)
        // A day with a finished training takes priority. Otherwise a past day gets the second
        // icon, and today and the days to come get the third.
        val icon = runComposableValue(composerImpl) { painterResource(if (day.hasEvents) 2131166163 else if (!day.isFuture && !isHighlighted) 2131166188 else 2131166189) }
        runComposable(composerImpl) { Image(icon, null, iconModifier) }
        runComposable(composerImpl) { Spacer(base.height(4f.dp)) }
        // Today's label uses the accent, and the other days use the text colour.
        val textColor = if (isHighlighted) accent else ColorPalette.text
        val labelStyle = runComposableValue(composerImpl) { MaterialTheme.typography }.labelMedium.copy(fontWeight = FontWeight.Black)
        val label = day.label
        runComposable(composerImpl) { Text(label, color = textColor, style = labelStyle) }
        composerImpl.endNode()
    }
    composerImpl.endReplaceGroup(); composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> WeekdaySelector(modifier, days, c, updateChangedFlags(changed or 1)) }
    }
}

    /** A short vibration, where the device has a vibrator. */
    fun vibrate(context: Context) {
        // getSystemService returns null when no Vibrator service is available, and the function
        // then returns without doing anything.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // One 50 ms pulse at the device's default strength. The app needs the VIBRATE permission
        // for this call.
        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
