/*
 * Builds the Compose screens and widgets of a grid game by driving the Composer directly. Each
 * composable opens a restart group and merges its caller's changed bits with its own checks into a
 * dirty mask. It skips its body when every parameter reads unchanged, and it emits layout nodes by
 * hand through the ComposeUiNode setters. MainScreen draws the board from UiState2 with
 * HeaderSection, a StatusBadge, a square grid of GridCell and, once the level is won, a
 * congratulation section. eventScreen counts a PercentIndicator from 0 to 100 under rotating
 * messages, rangePicker lays out a grid above BottomBanner, and PositionedTapHand moves a pulsing
 * TapHand onto a measured cell. The INVISIBLE_MEMBER and INVISIBLE_REFERENCE suppressions allow
 * references to declarations not normally visible from this module, and UNCHECKED_CAST covers the
 * casts of remembered values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.util2

import app.compose.asComposable
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState as e0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter as c_2
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.CellClickedEvent
import app.caldenor.state.CellState
import app.caldenor.state.EmptyCell
import app.caldenor.state.ExitEvent
import app.caldenor.state.PandaCell
import app.caldenor.state.UiState2
import app.caldenor.state.WrongCellState
import app.compose.runComposable
import app.compose.runComposableValue
import app.game.dots.DotPair
import app.levels.CellLambda
import app.levels.OnEventAction
import app.levels.UiStateLambda
import app.levels2.TouchEventState
import app.selbevex.screens.drawText
import app.theme.ColorPalette
import app.ui.EventDispatchTask
import app.ui.EventDispatcher
import app.ui.RangeSelectedLambda
import app.ui.OptionComposableLambda
import app.ui.PairContentRenderer
import app.ui.components.CellGridContent
import app.ui.components.ModifiedContent
import app.ui.components.StatCards
import app.ui.option.AgeRange
import grid.QuestionGridCells
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import status.ResultStatus
import app.compose.screen.ArchetypeWidgets
import ui.ScreenBackHandler
import ui.StatusBadge
import util.OnLifecycleEvent

@Suppress("ALL")
abstract class AppUtils {
    companion object {
        // The create*Gradient helpers differ only in the first colour. start and end are passed
        // through unchanged. The letters are the names the Dot Weave levels (MazeLevels) call: E
        // green, M yellow, N orange, O pink, Q red, R cyan, U blue.
        @JvmStatic
        fun createGradientE(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFF74FF89L), // green
                start,
                end
            )

        @JvmStatic
        fun createGradientM(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFFFFD000L), // yellow
                start,
                end
            )

        /**
         * Attaches the drag handler below to the receiver. enabled and Unit are the pointerInput
         * keys, so the gesture block is cancelled and restarted only when enabled flips. Passing
         * new callbacks with the same enabled value keeps the running block, which still holds the
         * callbacks it captured when it started.
         */
        @JvmStatic
        fun o_2.pointerTouchModifier(
            enabled: Boolean,
            onDrawActions: (Offset) -> Unit,
            onCheckResult: () -> Boolean,
            onReleaseActions: (TouchEventState) -> Unit,
        ): o_2 {
            return this.pointerInput(
                enabled, Unit, pointerTouchHandler(enabled, onCheckResult, onReleaseActions, onDrawActions)
            )
        }

        // The pointer-input handler of pointerTouchModifier: while enabled, every position of a
        // drag goes to onDraw; when the finger lifts, onCheck tells whether the figure is complete
        // and onRelease gets COMPLETED or FAILED.
        private fun pointerTouchHandler(
            enabled: Boolean,
            onCheck: () -> Boolean,
            onRelease: (TouchEventState) -> Unit,
            onDraw: (Offset) -> Unit,
        ): suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = {
            if (enabled) {
                // onCheck is evaluated at lift time, not at drag start, so its answer reflects
                // every point already passed to onDraw during the drag.
                val release = { onRelease(if (onCheck()) TouchEventState.COMPLETED else TouchEventState.FAILED) }
                // The start position and every later change position go to onDraw, so the first
                // touched point isn't lost. A cancelled drag is judged exactly like a finished
                // one. While disabled, the block returns at once and no gestures are detected.
                detectDragGestures(
                    onDragStart = { onDraw(it) },
                    onDragEnd = release,
                    onDragCancel = release,
                ) { change, _ -> onDraw(change.position) }
            }
        }

        @JvmStatic
        fun createGradientN(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFFFF730EL), // orange
                start,
                end
            )

        @JvmStatic
        fun createGradientO(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFFEF65DDL), // pink
                start,
                end
            )

        @JvmStatic
        fun createGradientQ(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFFFF4D64L), // red
                start,
                end
            )

        @JvmStatic
        fun createGradientR(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFF00F6FFL), // cyan
                start,
                end
            )

        @JvmStatic
        fun createGradientU(start: Pair<Int, Int>, end: Pair<Int, Int>): DotPair =
            DotPair(
                Color(0xFF0095FFL), // blue
                start,
                end
            )

        /**
         * Draws one square, clickable card for an AgeRange: a cropped icon fills the card, and
         * along its bottom edge a primary-coloured row holds the label and a tinted arrow. A tap
         * goes through a remembered RangeSelectedLambda built from onSelect and category. In
         * changed, bits 1–3 describe category and bits 4–6 describe onSelect.
         */
        @JvmStatic
        fun EmotionRating(category: AgeRange, onSelect: (AgeRange) -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            // A restart group with a fixed key: the runtime can later re-run just this function
            // through the scope registered when the group ends.
            composer.startRestartGroup(-612000345)
            // When the caller gave no answer for category (bits 1–3 zero), the composer is asked:
            // 4 marks it different, 2 the same. For example, changed = 0 with an equal category
            // gives dirty = 2.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(category)) 4 else 2) or changed
            } else {
                changed
            }
            // Same scheme for onSelect in bits 4–6, compared by instance: 32 means different, 16
            // the same.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
            }
            // 0x5b keeps bit 0, the forced-recompose bit, and the low two bits of each slot. 18 =
            // 2 + 16 means both parameters read the same and nothing forces a run, so if the
            // composer can skip, the previous output is reused whole.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only ordinals 0 to 3 map to an icon and a label; any further AgeRange constant
                // would reach the throwing branch, in both this lookup and the label lookup below.
                val iconRes = when (category.ordinal) {
                    0 -> 2131165715
                    1 -> 2131165716
                    2 -> 2131165717
                    3 -> 2131165718
                    else -> throw NoWhenBranchMatchedException()
                }
                val icon = runComposableValue(composer) { painterResource(iconRes) }
                val labelRes = when (category.ordinal) {
                    0 -> 2131820596
                    1 -> 2131820597
                    2 -> 2131820598
                    3 -> 2131820599
                    else -> throw NoWhenBranchMatchedException()
                }
                val label = runComposableValue(composer) { stringResource(labelRes) }
                val base = Modifier
                val squareModifier = base.fillMaxWidth(1.0f).aspectRatio(1.0f, false)
                val cardColor = ColorPalette.cardBackground
                val shapes = LocalShapes
                // Background and clip share the small shape, and clickable comes after clip, so
                // the click indication is also cut to the rounded card.
                val cardModifier = squareModifier.background(cardColor, composer.consume(shapes).small).clip(composer.consume(shapes).small)
                composer.startReplaceGroup(748087330)
                // A value of 4 in category's slot or 32 in onSelect's slot means that input is
                // different. The click object is then rebuilt, so it never keeps an old category
                // or onSelect.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickCache = composer.rememberedValue()
                // Composer.Empty is what rememberedValue returns for a slot never written, which
                // is the case on first composition.
                if (invalid || clickCache === Composer.Empty) {
                    clickCache = RangeSelectedLambda(onSelect, category)
                    composer.updateRememberedValue(clickCache)
                }
                val onClick = clickCache as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = cardModifier.clickable(onClick = onClick)
                // Emits the card's Box node by hand. The modifier is materialized against the
                // current locals, and a node is created on insert or reused afterwards. The
                // measure policy, locals, key hash and modifier are then written into it. Every
                // startReusableNode needs a matching endNode in reverse order; here the label row
                // closes first and then this box.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(clickableModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is applied only on insert or when it differs from the
                // stored value, which avoids a redundant apply on each recomposition.
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.run { updateRememberedValue(boxHash); apply(boxHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = BoxScopeInstance
                // The icon fills the box, aligned to the top centre with 16dp padding, and Crop
                // scales it to cover that area without distortion.
                runComposable(composer) { Image(
                    icon, label,
                    with(boxScope) { base.fillMaxSize(1.0f).align(Alignment.TopCenter) }.padding(16f.dp),
                    contentScale = ContentScale.Crop
                ) }
                // BoxScope.align places the label row at the card's bottom end, 4dp in from the
                // edges and at full width. The primary background is applied before the 12dp inner
                // padding, so the colour covers the padding too.
                val labelRowModifier = with(boxScope) { base.padding(4f.dp).fillMaxWidth(1.0f).align(Alignment.BottomEnd) }.background(ColorPalette.primary, composer.consume(shapes).small).padding(12f.dp)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Center, verticalAlignment) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(labelRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val labelColor = ColorPalette.onBackground
                val labelStyle = composer.consume(LocalTypography).titleLarge
                // The 8dp end padding keeps the label text apart from the arrow that follows it in
                // the row.
                runComposable(composer) { Text(
                    label, base.padding(0.0f.dp, 0.0f.dp, 8f.dp, 0.0f.dp), labelColor,
                    textAlign = TextAlign.Center, style = labelStyle
                ) }
                val arrow = runComposableValue(composer) { painterResource(2131165802) }
                val filter: ColorFilter
                // The platform BlendModeColorFilter exists from API 29. Older versions get the
                // same SrcIn tint as a PorterDuffColorFilter, with the mode converted by
                // toPorterDuffMode. Either native filter is then wrapped with the matching Compose
                // colour and mode, so the arrow is drawn in labelColor.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = android.graphics.BlendModeColorFilter(labelColor.toArgb(), android.graphics.BlendMode.SRC_IN)
                } else {
                    val argb = labelColor.toArgb()
                    val mode = BlendMode.SrcIn.toPorterDuffMode()
                    filter = PorterDuffColorFilter(argb, mode)
                }
                runComposable(composer) { Image(arrow, null, colorFilter = BlendModeColorFilter(labelColor, BlendMode.SrcIn, filter)) }
                // Closes the label row, then the card box, in reverse order of opening.
                composer.endNode()
                composer.endNode()
            }
            // endRestartGroup returns null when nothing inside needs a later restart; otherwise
            // the scope gets an OptionComposableLambda holding the current category, onSelect and
            // the original changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(OptionComposableLambda(1, category, onSelect, changed))
            }
        }

        /**
         * Shows an IconButton with a fixed icon. Its click goes through an EventDispatchTask built
         * from the current LifecycleOwner and onClick.
         */
        @JvmStatic
        fun ClickableBox(modifier: o_2, onClick: () -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-1075157775)
            // The or 6 presets the modifier's slot, so only onClick decides skipping. With changed
            // = 0 and an unchanged onClick, dirty = 6 + 16 = 22, and 22 and 0x5b = 18, which is
            // the skip value.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            var appliedModifier = modifier
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                appliedModifier = Modifier
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                // The click goes through only while the screen is resumed (EventDispatchTask kind 6).
                runComposable(composer) { IconButton(
                    EventDispatchTask(6, lifecycleOwner, onClick) as () -> Unit, appliedModifier,
                    content = { Icon(painterResource(2131166151), null) }
                ) }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The or 1 sets the force bit, so a restarted call runs its body instead of
                // skipping it.
                scope.updateScope { c, _ -> ClickableBox(appliedModifier, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows a progress screen: a 24dp gap, a PercentIndicator counting from 0 to 100 over five
         * seconds, a title, and one of five shuffled message pairs that changes as the count
         * grows. When the count animation ends, the remembered EventDispatcher built from onEvent
         * is called as the finished listener with the final value. Bits 1–3 of changed describe
         * onEvent, compared by instance.
         */
        @JvmStatic
        fun eventScreen(onEvent: (Any) -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-1124696073)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onEvent)) 4 else 2) or changed
            } else {
                changed
            }
            // 0xb keeps the force bit and the two low bits of onEvent's slot; a result of 2 means
            // onEvent is unchanged and nothing forces a run.
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val columnModifier = base.fillMaxSize(1.0f)
                val horizontalAlignment = Alignment.CenterHorizontally
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val spacing = 24f
                runComposable(composer) { Spacer(base.height(spacing.dp)) }
                // The target starts at 0 on first composition and survives recompositions; only
                // the effect below writes it.
                composer.startReplaceGroup(-43819547)
                var targetCache = composer.rememberedValue()
                val empty = Composer.Empty
                if (targetCache === empty) {
                    targetCache = mutableIntStateOf(0)
                    composer.updateRememberedValue(targetCache)
                }
                val targetProgress = targetCache as e0_2
                composer.endReplaceGroup()
                val target = targetProgress.intValue
                // Linear over 5000 ms with no delay, so the shown value rises by about 1 every 50
                // ms.
                val animationSpec = tween<Int>(5000, 0, LinearEasing)
                composer.startReplaceGroup(-43811973)
                val invalid = (dirty and 0xe) == 4
                var finishedCache = composer.rememberedValue()
                // Rebuilt when onEvent's slot reads 4 (different), so the listener always reports
                // to the current onEvent.
                if (invalid || finishedCache === empty) {
                    finishedCache = EventDispatcher(1, onEvent)
                    composer.updateRememberedValue(finishedCache)
                }
                val onFinished = finishedCache as (Int) -> Unit
                composer.endReplaceGroup()
                // Animates from the previous target toward the current one; the listener fires
                // when a run finishes, which here is on reaching 100.
                val progress = runComposableValue(composer) { animateIntAsState(target, animationSpec, finishedListener = onFinished) }
                composer.startReplaceGroup(-43810173)
                var effectCache = composer.rememberedValue()
                // Cached once, so LaunchedEffect always gets the same lambda object. Keyed on
                // Unit, the effect runs once while the screen stays in composition, moving the
                // target from 0 to 100 and starting the count.
                if (effectCache === empty) {
                    val raise: suspend CoroutineScope.() -> Unit = { targetProgress.intValue = 100 }
                    effectCache = raise
                    composer.updateRememberedValue(effectCache)
                }
                val effect = effectCache as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                runComposable(composer) { LaunchedEffect(Unit, effect) }
                // Passing 0 for changed makes PercentIndicator compare progress itself on every
                // frame of the count.
                PercentIndicator((progress.value as Number).toInt(), composer, 0)
                val titleModifier = base.padding(16f.dp, spacing.dp)
                val title = runComposableValue(composer) { stringResource(2131820919) }
                val titleStyle = composer.consume(LocalTypography).titleSmall
                runComposable(composer) { Text(
                    title, titleModifier, ColorPalette.textPrimary,
                    style = titleStyle
                ) }
                // Worked indices: progress 20 gives 20/33 = 0, the first pair; 50 gives 1; 70
                // gives 2. At 100, 100/33 = 3 is capped to 2, so the third pair stays until the
                // end.
                val currentProgress = (progress.value as Number).toInt()
                composer.startReplaceGroup(1320025897)
                composer.startReplaceGroup(-1059639681)
                var messagesCache = composer.rememberedValue()
                if (messagesCache === empty) {
                    val messagePairs = arrayOf(
                        Pair(2131822091, 2131822086),
                        Pair(2131822092, 2131822087),
                        Pair(2131822093, 2131822088),
                        Pair(2131822094, 2131822089),
                        Pair(2131822095, 2131822090),
                    )
                    // Shuffled once and then remembered, so the order stays fixed during the count
                    // but can differ each time the screen enters composition. Each pair holds two
                    // string resource ids.
                    messagesCache = listOf(*messagePairs).shuffled()
                    composer.updateRememberedValue(messagesCache)
                }
                val messages = messagesCache as List<*>
                composer.endReplaceGroup()
                // A new message every 33 percent, capped at the third one
                val message = messages[Math.min(currentProgress / 33, 2)] as Pair<Int, Int>
                composer.endReplaceGroup()
                // The review card is drawn by the first-commit content lambda (E_2.a).
                runComposable(composer) { AnimatedContent(message, transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "Feedback",
                    content = asComposable(composableLambdaInstance(-1408204375, true, PairContentRenderer.Variant0))) }
                // Closes the full-screen column opened at the top of the body.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> eventScreen(onEvent, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a bordered surface card, 24dp in from both sides. An icon sits at the start of a
         * row, and beside it a column holds a bold title above a smaller description. There is no
         * skip check, so the body runs on every call. description also serves as the icon's
         * content description.
         */
        @JvmStatic
        fun InfoCard(icon: c_2, title: String, description: String, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-1079856190)
            val base = Modifier
            val padded = base.padding(horizontal = 24f.dp)
            val background = ColorPalette.surface
            val shapes = LocalShapes
            // Background and border share the medium shape. The inner padding is 16dp horizontal
            // and 8dp vertical, applied after the border so it stays inside it.
            val cardModifier = padded.background(background, composer.consume(shapes).medium).border(1f.dp, ColorPalette.BorderColor, composer.consume(shapes).medium).padding(16f.dp, 8f.dp)
            val top = Arrangement.Top
            val start = Alignment.Start
            val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(top, start) }
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(cardModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val rowSizeModifier = base.fillMaxWidth(1.0f)
            val verticalAlignment = Alignment.CenterVertically
            val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(rowSizeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val shiftedChanged = changed shr 3
            runComposable(composer) { Image(icon, description, base) }
            // The 12dp start padding separates the text from the icon, and fillMaxWidth lets the
            // text column take the rest of the row.
            val textColumnSizeModifier = base.fillMaxWidth(1.0f).padding(12f.dp, 0.0f.dp, 0.0f.dp, 0.0f.dp)
            val textColumnPolicy = runComposableValue(composer) { columnMeasurePolicy(top, start) }
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = composer.materialize(textColumnSizeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                composer.run { updateRememberedValue(textColumnHash); apply(textColumnHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(textColumnModifier, setModifier)
            val titleModifier = base.fillMaxWidth(1.0f)
            val typography = LocalTypography
            // labelLarge is made ExtraBold here. The description below uses labelMedium at 12sp
            // SemiBold, so the two lines differ in both size and weight.
            val titleStyle = composer.consume(typography).labelLarge.copy(fontWeight = FontWeight.ExtraBold)
            runComposable(composer) { Text(
                title, titleModifier, ColorPalette.textPrimary,
                style = titleStyle
            ) }
            val descriptionModifier = base.fillMaxWidth(1.0f)
            val descriptionStyle = composer.consume(typography).labelMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            runComposable(composer) { Text(
                description, descriptionModifier, ColorPalette.secondaryText,
                style = descriptionStyle
            ) }
            // The three endNode calls close, innermost first, the text column, the row and the
            // card column.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> InfoCard(icon, title, description, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a card capped at 160dp tall. It holds a row of five identical star images, a 16dp
         * gap, then titleRes in Black weight and textRes in Normal weight, both resolved as string
         * resources. The slots follow titleRes (bits 1–3) and textRes (bits 4–6), even though
         * changed comes third in the signature.
         */
        @JvmStatic
        fun RatingStars(titleRes: Int, textRes: Int, changed: Int, m_: Composer?) {
            val composer = m_ as q_2
            composer.startRestartGroup(-217166902)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            // textRes's check is folded in only for this skip test and not stored. As elsewhere,
            // 18 means both ids read unchanged and nothing forces a run.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(textRes)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val sizedModifier = base.fillMaxWidth(1.0f).heightIn(max = 160f.dp)
                val spacing = 16f
                val paddedModifier = sizedModifier.padding(horizontal = spacing.dp)
                val cardColor = ColorPalette.cardBackground
                val shapes = LocalShapes
                // 16dp horizontal padding is applied outside the background and border, and
                // another 16dp inside them, so the stars and text sit 16dp from the card edge.
                val cardModifier = paddedModifier.background(cardColor, composer.consume(shapes).small).border(1f.dp, ColorPalette.BorderColor, composer.consume(shapes).small).padding(spacing.dp)
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(cardModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // A replace group around the loop; the count is fixed at five, so the slots inside
                // keep the same layout on each recomposition.
                composer.startReplaceGroup(805607103)
                // Five rating stars
                for (star in 0 until 5) {
                    val starModifier = base.padding(0.0f.dp, 0.0f.dp, 4f.dp, 0.0f.dp)
                    runComposable(composer) { Image(
                        painterResource(2131166909), null, starModifier
                    ) }
                }
                composer.endReplaceGroup()
                // Closes the star row; the gap and the two texts that follow go into the card
                // column.
                composer.endNode()
                runComposable(composer) { Spacer(base.height(spacing.dp)) }
                val title = runComposableValue(composer) { stringResource(titleRes) }
                val textColor = ColorPalette.textPrimary
                val typography = LocalTypography
                runComposable(composer) { Text(
                    title, color = textColor,
                    style = composer.consume(typography).labelLarge.copy(fontWeight = FontWeight.Black)
                ) }
                val text = runComposableValue(composer) { Spacer(base.height(8f.dp)); stringResource(textRes) }
                runComposable(composer) { Text(
                    text, color = textColor,
                    style = composer.consume(typography).labelLarge.copy(fontWeight = FontWeight.Normal)
                ) }
                // Closes the card column.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> RatingStars(titleRes, textRes, updateChangedFlags(changed or 1), c) }
            }
        }

        /**
         * Composes the board screen from uiState: lifecycle and back handlers, a full-screen
         * background image, HeaderSection, a StatusBadge with the level's status, the cell grid
         * and, once the level is won, a congratulation section. All input from the board leaves as
         * CaldeNorEvent values through onEvent. There is no skip check, so every call runs the
         * body.
         */
        @JvmStatic
        fun MainScreen(uiState: UiState2, onEvent: (CaldeNorEvent) -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-1900449419)
            composer.startReplaceGroup(-868178123)
            // Bits 4–6 of changed describe onEvent. If the caller gave no answer, 0 xor 0x30 = 48
            // > 32, so the composer is asked. If the caller says different (0x20), the second test
            // matches 32. If it says same (0x10), 0x10 xor 0x30 = 32, so neither test holds and
            // the cached callback is kept.
            val eventChanged = changed and 0x70
            val eventDiff = eventChanged xor 0x30
            val backInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var backCache = composer.rememberedValue()
            val empty = Composer.Empty
            if (backInvalid || backCache === empty) {
                // Reacts only to ON_PAUSE, so leaving the foreground sends ExitEvent; every other
                // lifecycle event is ignored.
                backCache = { event: Lifecycle.Event -> if (event == Lifecycle.Event.ON_PAUSE) onEvent(ExitEvent) }
                composer.updateRememberedValue(backCache)
            }
            val onBack = backCache as (Lifecycle.Event) -> Unit
            composer.endReplaceGroup()
            runComposable(composer) { OnLifecycleEvent(onBack) }
            composer.startReplaceGroup(-868174729)
            val dismissInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var dismissCache = composer.rememberedValue()
            if (dismissInvalid || dismissCache === empty) {
                dismissCache = OnEventAction(onEvent, 0)
                composer.updateRememberedValue(dismissCache)
            }
            val onDismiss = dismissCache as () -> Unit
            composer.endReplaceGroup()
            runComposable(composer) { ScreenBackHandler(false, onDismiss) }
            val base = Modifier
            // systemBarsPadding comes before paint, so the background image is drawn inside the
            // system bar insets rather than under the bars.
            val backgroundModifier = base.fillMaxSize(1.0f).systemBarsPadding().paint(
                runComposableValue(composer) { painterResource(2131165746) }, contentScale = ContentScale.Crop
            )
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(backgroundModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.run { updateRememberedValue(boxHash); apply(boxHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val boxScope = BoxScopeInstance
            // eventChanged keeps only onEvent's bits, in the same slot HeaderSection reads, so its
            // cached callbacks follow the same rebuild rule as here. The 8 is set in the first
            // slot, which HeaderSection doesn't test.
            HeaderSection(uiState, onEvent, composer, eventChanged or 8)
            val status = uiState.level
            val messageState = status.sub.status
            val topAlignment = Alignment.TopCenter
            // Aligned to the top centre 120dp down. The grid column below starts at 180dp, which
            // leaves a 60dp band for the badge.
            runComposable(composer) { StatusBadge(
                with(boxScope) { base.align(topAlignment) }.padding(0.0f.dp, 120f.dp, 0.0f.dp, 0.0f.dp),
                messageState
            ) }
            val gridAnchor = with(boxScope) { base.align(topAlignment) }
            val horizontalPadding = 40f
            val gridPaddingModifier = gridAnchor.padding(horizontalPadding.dp, 180f.dp, horizontalPadding.dp, 0.0f.dp)
            val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(gridPaddingModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // weight(1f) gives the grid the column's remaining height, and inside it
            // BoxWithConstraints supplies the width used to size the cells.
            val gridModifier = with(ColumnScopeInstance) { base.weight(1f) }.fillMaxWidth(1.0f)
            val board = uiState.playground
            // cells is read as rows of untyped cells; each one is cast to CellState when drawn, so
            // a cell of any other type fails at that point.
            val cells = board.cells as Array<Array<Any>>
            // Each cell shows its panda while the board is previewed or once the round is over; a
            // tap sends the cell's position.
            val cellContent: @Composable (Pair<Int, Int>, Any) -> Unit = { position, cell ->
                GridCell(
                    Modifier, cell as CellState, false, board.isPreview || status.sub.status != ResultStatus.IN_PROGRESS,
                    board.isPlayable, false, { onEvent(CellClickedEvent(position.first, position.second)) }, null,
                    currentComposer, 0, 0
                )
            }
            // The cells are square, as wide as the board allows.
            runComposable(composer) { BoxWithConstraints(gridModifier) {
                // The width is divided by the length of the longest row. For example, 320dp with
                // rows of up to 4 cells gives 80dp per cell. With no rows, maxOfOrNull yields null
                // and the divisor falls back to 1.
                val cellSize = maxWidth.value / (cells.maxOfOrNull { it.size } ?: 1)
                CellGridContent(Modifier, cells, cellSize, board.state, Arrangement.Center, Arrangement.Top, cellContent)
            } }
            composer.endNode()
            // The won branch sits in its own replace group, so adding or removing the section
            // leaves the slots of the surrounding content in place.
            composer.startReplaceGroup(1281708395)
            if (status.won) {
                runComposable(composer) { ArchetypeWidgets.CongratulationSection() }
            }
            // Closes in reverse order of opening: the won group, then the background box, then the
            // restart group.
            val scope = composer.run { endReplaceGroup(); endNode(); endRestartGroup() }
            if (scope != null) {
                scope.updateScope(UiStateLambda(uiState, onEvent, changed, 0))
            }
        }

        /**
         * Draws a card 94dp tall, pushed 64dp below the top of its box, with a centred message. An
         * image is anchored to the top centre of the outer box with 60dp bottom padding. The image
         * is emitted after the card, so where the two meet the image is drawn on top. It takes no
         * parameters and skips only when changed is 0 and the composer can skip.
         */
        @JvmStatic
        fun BottomBanner(m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-2102392277)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                // wrapContentWidth after fillMaxWidth centres the box horizontally whenever its
                // content is narrower than the available width.
                val wrapModifier = base.fillMaxWidth(1.0f).wrapContentWidth()
                val spacing = 16f
                val paddedModifier = wrapModifier.padding(spacing.dp)
                val topStart = Alignment.TopStart
                val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materialize(paddedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    composer.run { updateRememberedValue(outerHash); apply(outerHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                val boxScope = BoxScopeInstance
                // Top padding comes before height, so the 94dp card and its background begin 64dp
                // down, and the space above stays transparent.
                val bannerModifier = base.fillMaxWidth(1.0f).padding(0.0f.dp, 64f.dp, 0.0f.dp, 0.0f.dp).height(94f.dp).background(ColorPalette.cardBackground, composer.consume(LocalShapes).medium)
                val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = composer.materialize(bannerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    composer.run { updateRememberedValue(innerHash); apply(innerHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                val textModifier = with(boxScope) { base.fillMaxWidth(1.0f).padding(spacing.dp).align(Alignment.Center) }
                val message = runComposableValue(composer) { stringResource(2131822114) }
                val messageStyle = composer.consume(LocalTypography).labelLarge.copy(fontSize = 16.sp)
                runComposable(composer) { Text(
                    message, textModifier, ColorPalette.bodyText,
                    textAlign = TextAlign.Center, style = messageStyle
                ) }
                // Closes the card box, so the image below becomes the second child of the outer
                // box rather than part of the card.
                composer.endNode()
                val imageModifier = with(boxScope) { base.wrapContentHeight().align(Alignment.TopCenter) }.padding(0.0f.dp, 0.0f.dp, 0.0f.dp, 60f.dp)
                runComposable(composer) { Image(painterResource(2131165714), null, imageModifier) }
                // Closes the outer box.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> BottomBanner(c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws one square board cell. Its background colour animates to a colour chosen from the
         * cell state, an icon fades in or out, and after each layout it reports its size and root
         * position to onPlaced. Parameters take three-bit slots of changed from bit 1 in
         * declaration order, modifier through onPlaced. Bit 7 of defaults marks onPlaced as left
         * at its default.
         */
        @JvmStatic
        fun GridCell(
            modifier: o_2,
            cell: CellState,
            isSelected: Boolean,
            showIcon: Boolean,
            isClickable: Boolean,
            skipAnimation: Boolean,
            onClick: () -> Unit,
            onPlaced: ((IntSize, Offset) -> Unit)?,
            m_: Composer?,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m_ as q_2
            composer.startRestartGroup(-150804546)
            // The or 6 presets the modifier's slot, so the modifier never affects skipping.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(cell)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(showIcon)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isClickable)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(skipAnimation)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            // When onPlaced is defaulted, 0xc00000 sets bits 22 and 23. The skip mask reads only
            // bit 22, so the slot counts as unchanged, and the remember check below (equal to
            // 8388608) sees 0xc00000 and doesn't rebuild.
            val defaultOnPlaced = defaults and 0x80
            var placedHandler = onPlaced
            if (defaultOnPlaced != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlaced)) 8388608 else 4194304)
            }
            val appliedModifier: o_2
            // 4793490 is the sum of the "same" values of all eight slots: 2 + 16 + 128 + 1024 +
            // 8192 + 65536 + 524288 + 4194304. The cell skips only when every parameter reads the
            // same, the force bit is clear and the composer is skipping.
            if ((0x16db6db and dirty) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            } else {
                val base = Modifier
                // A defaulted onPlaced becomes null, so the placement callback below then does
                // nothing.
                placedHandler = if (defaultOnPlaced != 0) null else placedHandler
                composer.startReplaceGroup(887477108)
                // An EmptyCell gets the default colour and no icon. WrongCellState gets red and
                // its own icon. A selected PandaCell shows its image on highlight; an unselected
                // one stays blank on the default colour unless it's revealed or showIcon is set,
                // in which case its image shows on green.
                val emptyCell = EmptyCell
                val isEmpty = cell == emptyCell
                val blockedCell = WrongCellState
                val targetColor: Color
                val icon: c_2?
                if (isEmpty) {
                    // Each branch opens its own replace group, empty ones included, so moving from
                    // one branch to another swaps the group instead of reading another branch's
                    // slots.
                    composer.startReplaceGroup(1943841180)
                    composer.endReplaceGroup()
                    targetColor = ColorPalette.DefaultCellColor
                    icon = null
                } else if (cell == blockedCell) {
                    composer.startReplaceGroup(1943915766)
                    targetColor = ColorPalette.Red
                    icon = runComposableValue(composer) { painterResource(2131166044) }
                    composer.endReplaceGroup()
                } else {
                    // Any CellState that is none of the three known kinds throws, after opening
                    // and closing a group of its own.
                    if (cell !is PandaCell) {
                        composer.startReplaceGroup(-75843259)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(1944038526)
                    if (isSelected) {
                        composer.startReplaceGroup(1944065620)
                        // cell.index is passed to painterResource as a drawable resource id.
                        icon = runComposableValue(composer) { painterResource(cell.index) }
                        targetColor = ColorPalette.highlight
                        composer.endReplaceGroup()
                    } else {
                        if (!cell.revealed && !showIcon) {
                            composer.startReplaceGroup(1944318704)
                            composer.endReplaceGroup()
                            targetColor = ColorPalette.DefaultCellColor
                            icon = null
                        } else {
                            composer.startReplaceGroup(1944204624)
                            icon = runComposableValue(composer) { painterResource(cell.index) }
                            targetColor = ColorPalette.green
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // With skipAnimation the duration is 0 ms, so colour and icon change at once;
                // otherwise both take 400 ms.
                val duration = if (skipAnimation) 0 else 400
                val background = runComposableValue(composer) { animateColorAsState(
                    targetColor, tween(duration, 0, FastOutSlowInEasing), "cell background"
                ) }
                // Derived with the same three-way split as above: an empty cell is never locked,
                // WrongCellState always is, and a PandaCell is locked once revealed.
                val isLocked: Boolean
                if (cell == emptyCell) {
                    isLocked = false
                } else if (cell == blockedCell) {
                    isLocked = true
                } else {
                    if (cell !is PandaCell) {
                        throw NoWhenBranchMatchedException()
                    }
                    isLocked = cell.revealed
                }
                // A tap works only on a clickable board and only on a cell that is neither locked
                // nor already selected. For example, an empty cell on a playable board is
                // tappable, but a revealed panda never is.
                val clickEnabled = isClickable && !isLocked && !isSelected
                val center = Alignment.Center
                val squareModifier = base.fillMaxWidth(1.0f).aspectRatio(1.0f, false)
                val backgroundColor = background.value
                val shapes = LocalShapes
                // Clip comes before clickable, so the click indication is cut to the extraSmall
                // shape of the cell.
                val cellModifier = squareModifier.background(backgroundColor, composer.consume(shapes).extraSmall).clip(composer.consume(shapes).extraSmall).clickable(enabled = clickEnabled, onClick = onClick)
                composer.startReplaceGroup(1307024357)
                // 8388608 is bit 23, onPlaced's "different" value; the placement lambda is rebuilt
                // only then, so it always calls the current handler.
                val invalid = (dirty and 0x1c00000) == 8388608
                var placedCache = composer.rememberedValue()
                if (invalid || placedCache === Composer.Empty) {
                    // Runs after every global layout pass with the cell's pixel size and its
                    // position in the root. The (IntSize, Offset) pair matches the target shape
                    // PositionedTapHand takes.
                    placedCache = { coordinates: LayoutCoordinates -> placedHandler?.invoke(coordinates.size, coordinates.positionInRoot()) }
                    composer.updateRememberedValue(placedCache)
                }
                val onPositioned = placedCache as (LayoutCoordinates) -> Unit
                composer.endReplaceGroup()
                val positionedModifier = cellModifier.onGloballyPositioned(onPositioned)
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(positionedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.run { updateRememberedValue(boxHash); apply(boxHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                val hasIcon = icon != null
                // Shown while an icon exists, with fades that use the same duration as the colour
                // change.
                runComposable(composer) { AnimatedVisibility(
                    hasIcon, enter = fadeIn(tween(duration)),
                    exit = fadeOut(tween(duration)), content = { if (icon != null) Image(icon, null, Modifier.fillMaxSize(1.0f)) }
                ) }
                composer.endNode()
                appliedModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CellLambda(
                    appliedModifier, cell, isSelected, showIcon, isClickable, skipAnimation, onClick, placedHandler,
                    changed, defaults
                ))
            }
        }

        /**
         * Fills the screen with a column: a title drawn by drawText, a 32dp gap, then a lazy grid
         * laid out by QuestionGridCells with 16dp padding and 8dp gaps on both axes, then
         * BottomBanner. The grid's content is the EventDispatcher built from onSelected, kept
         * until onSelected reads different.
         */
        @JvmStatic
        fun rangePicker(onSelected: (Any) -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-818371975)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onSelected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val columnSizeModifier = base.fillMaxSize(1.0f)
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(columnSizeModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                runComposable(composer) { drawText(stringResource(2131820823)) }
                runComposable(composer) { Spacer(base.height(32f.dp)) }
                val gridCells = QuestionGridCells()
                val padding = 16f
                val contentPadding = PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp)
                val gap = 8f
                val horizontalArrangement = Arrangement.spacedBy(gap.dp)
                val verticalArrangement = Arrangement.spacedBy(gap.dp)
                composer.startReplaceGroup(1169908889)
                // A value of 4 in bits 1–3 means onSelected is a different instance, so the grid
                // content object is rebuilt around the new callback.
                val invalid = (dirty and 0xe) == 4
                var selectCache = composer.rememberedValue()
                if (invalid || selectCache === Composer.Empty) {
                    selectCache = EventDispatcher(2, onSelected)
                    composer.updateRememberedValue(selectCache)
                }
                val onItemSelected = selectCache as LazyGridScope.() -> Unit
                composer.endReplaceGroup()
                runComposable(composer) { LazyVerticalGrid(
                    gridCells, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                    horizontalArrangement = horizontalArrangement, content = onItemSelected
                ) }
                // Passing 0 lets BottomBanner decide skipping from its own composer state.
                BottomBanner(composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> rangePicker(onSelected, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a round progress ring half the available width and square, with the number and a
         * smaller percent sign centred inside. progress is read as a percentage, so the ring shows
         * progress / 100; for example, 45 fills 0.45 of it.
         */
        @JvmStatic
        fun PercentIndicator(progress: Int, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-121260955)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val center = Alignment.Center
                val base = Modifier
                val boxSizeModifier = base.fillMaxWidth(0.5f).aspectRatio(1.0f, false)
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(boxSizeModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.run { updateRememberedValue(boxHash); apply(boxHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                val indicatorModifier = base.fillMaxSize(1.0f)
                val strokeWidth = 8f
                val indicatorColor = ColorPalette.primary
                val trackColor = ColorPalette.TrackColor
                composer.startReplaceGroup(-1033989261)
                val invalid = (dirty and 0xe) == 4
                var progressCache = composer.rememberedValue()
                if (invalid || progressCache === Composer.Empty) {
                    // Rebuilt whenever progress reads different, so the lambda the ring reads
                    // never returns an old value.
                    progressCache = { progress / 100f }
                    composer.updateRememberedValue(progressCache)
                }
                val progressFraction = progressCache as () -> Float
                composer.endReplaceGroup()
                // An 8dp stroke with round caps over the track colour, and a 0dp gap between
                // indicator and track.
                runComposable(composer) { CircularProgressIndicator(progressFraction, indicatorModifier, indicatorColor, strokeWidth.dp, trackColor, StrokeCap.Round, 0.0f.dp) }
                // For progress 45, "45" is appended and styled 40sp Black over 0 to 2, then "%" is
                // appended and styled 24sp over 2 to 3. text is the builder itself, so text.length
                // is read fresh after each append.
                val builder = AnnotatedString.Builder()
                builder.append(progress.toString())
                val numberSize = 40.sp
                val bold = FontWeight.Black
                val numberStyle = SpanStyle(
                    fontSize = numberSize, fontWeight = bold
                )
                val text = builder
                builder.addStyle(numberStyle, 0, text.length)
                builder.append("%")
                val percentSize = 24.sp
                builder.addStyle(
                    SpanStyle(fontSize = percentSize, fontWeight = bold),
                    text.length - 1, text.length
                )
                val annotated = builder.toAnnotatedString()
                val textColor = ColorPalette.textPrimary
                runComposable(composer) { Text(
                    annotated, color = textColor
                ) }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PercentIndicator(progress, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Lays out the top bar as a row 84dp tall and padded 24dp, with four children spread by
         * SpaceBetween: an action button, the level progress cell, a coin counter and the count of
         * pandas left. There is no skip check, so the body runs on every call. The button and the
         * counter each get their own OnEventAction built from onEvent and kept per onEvent.
         */
        @JvmStatic
        fun HeaderSection(uiState: UiState2, onEvent: (CaldeNorEvent) -> Unit, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(1818143479)
            val base = Modifier
            val barModifier = base.fillMaxWidth(1.0f).padding(24f.dp).height(84f.dp)
            val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top) }
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(barModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val topBar = StatCards
            composer.startReplaceGroup(-1254717096)
            // The same onEvent rule as in MainScreen. The infix and and xor share one precedence
            // and group left to right, so this is (changed and 0x70) xor 0x30.
            val eventDiff = changed and 0x70 xor 0x30
            val backInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var backCache = composer.rememberedValue()
            val empty = Composer.Empty
            if (backInvalid || backCache === empty) {
                backCache = OnEventAction(onEvent, 1)
                composer.updateRememberedValue(backCache)
            }
            val onBack = backCache as () -> Unit
            composer.endReplaceGroup()
            runComposable(composer) { topBar.ActionButton(onBack) }
            val levelLabel = runComposableValue(composer) { stringResource(2131821389) }
            val status = uiState.level
            // For example, sub.current = 3 with subLevelsCount = 10 shows "3/10".
            runComposable(composer) { topBar.StatCell(title = levelLabel, value = "${status.sub.current}/${status.subLevelsCount}") }
            val coins = uiState.score
            val amount = coins.score
            composer.startReplaceGroup(-1254704583)
            val coinsInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var coinsCache = composer.rememberedValue()
            if (coinsInvalid || coinsCache === empty) {
                coinsCache = OnEventAction(onEvent, 2)
                composer.updateRememberedValue(coinsCache)
            }
            val onCoinsClick = coinsCache as () -> Unit
            composer.endReplaceGroup()
            runComposable(composer) { topBar.CounterBadge(base.clickable(enabled = false, onClick = onCoinsClick), amount, coins.plus) }
            runComposable(composer) { topBar.StatCell(
                title = stringResource(2131821736), value = uiState.level.sub.pandasLeft.toString()
            ) }
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(UiStateLambda(uiState, onEvent, changed, 1))
            }
        }

        /**
         * Draws a hand image scaled by an endless 400 ms back-and-forth animation. modifier takes
         * bits 1–3 and pressed bits 4–6. Bit 1 of defaults marks pressed as defaulted; it then
         * reads as unchanged and is treated as false.
         */
        @JvmStatic
        fun TapHand(changed: Int, defaults: Int, m_: Composer?, modifier: o_2, pressed: Boolean) {
            val composer = m_ as q_2
            composer.startRestartGroup(-900320631)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val pressedDefault = defaults and 2
            if (pressedDefault != 0) {
                // 0x30 sets bits 4 and 5, and the skip mask reads only bit 4, so a defaulted
                // pressed counts as unchanged, as with GridCell's onPlaced.
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(pressed)) 32 else 16)
            }
            var isPressed = pressed
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (pressedDefault != 0) {
                    isPressed = false
                }
                // When pressed, the scale runs from 1.0 to 0.8 and back. When not pressed, both
                // ends are 1.0, so the hand stays at full size even though the transition keeps
                // running.
                val scale = runComposableValue(composer) { rememberInfiniteTransition("click animation").animateFloat(
                    1.0f, if (isPressed) 0.8f else 1.0f,
                    infiniteRepeatable(tween(400), RepeatMode.Reverse), "scale"
                ) }
                composer.startReplaceGroup(1656852700)
                val invalid = composer.changed(scale)
                var layerCache = composer.rememberedValue()
                if (invalid || layerCache === Composer.Empty) {
                    // scale.value is read inside the layer block, so each frame updates the
                    // layer's scale without recomposing this function. The block is rebuilt only
                    // if the State object itself reads different.
                    layerCache = { layer: androidx.compose.ui.graphics.GraphicsLayerScope -> layer.scaleX = scale.value; layer.scaleY = scale.value }
                    composer.updateRememberedValue(layerCache)
                }
                val layerBlock = layerCache as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit
                composer.endReplaceGroup()
                val scaledModifier = modifier.graphicsLayer(layerBlock)
                runComposable(composer) { Image(painterResource(2131166168), "hand", scaledModifier) }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> runComposable(c) { ModifiedContent(0, modifier, changed, isPressed).invoke() } }
            }
        }

        /**
         * Places a TapHand over a target given as a size and a root position, moving it there with
         * an animated offset; pressed passes through to TapHand. target takes bits 1–3 and pressed
         * bits 4–6.
         */
        @JvmStatic
        fun PositionedTapHand(target: Pair<IntSize, Offset>?, pressed: Boolean, m_: Composer?, changed: Int) {
            val composer = m_ as q_2
            composer.startRestartGroup(-1477359156)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(target)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(pressed)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val displayMetrics =
                    composer.consume(LocalContext).resources.displayMetrics
                // Without a target the hand points at the far corner of the screen
                val anchor: Offset = if (target != null) {
                    target.second
                } else {
                    Offset(displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
                }
                // In right-to-left layouts the anchor's x is mirrored across the screen width
                // before the offset is computed.
                val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                val position = Offset(
                    if (isRtl) displayMetrics.widthPixels - anchor.x else anchor.x,
                    anchor.y
                )
                // IntSize packs the width into the high 32 bits and the height into the low 32, so
                // shr 32 and the 0xffffffff mask below recover them; with no target both are 0.
                val size: Long = if (target != null) {
                    target.first.packedValue
                } else {
                    IntSize(0, 0).packedValue
                }
                val x = position.x.toInt()
                // Left to right, the x is the position plus half the width: x 500 and width 200
                // give 600. Right to left, it is the mirrored x minus the full width: on a 1080px
                // screen, 580 − 200 = 380. Vertically, both directions use y plus half the height:
                // y 300 and height 100 give 350.
                val offsetX = if (isRtl) x - (size shr 32).toInt() else x + (size shr 32).toInt() / 2
                val y = position.y.toInt()
                // Each new target value starts an animation from the current offset toward the new
                // one, so the hand glides between cells instead of jumping.
                val offsetState = runComposableValue(composer) { animateIntOffsetAsState(IntOffset(offsetX, (0xffffffffL and size).toInt() / 2 + y)) }
                val base = Modifier
                composer.startReplaceGroup(1656838318)
                val invalid = composer.changed(offsetState)
                var offsetCache = composer.rememberedValue()
                if (invalid || offsetCache === Composer.Empty) {
                    // The offset is read inside the offset block, so the hand moves each frame
                    // during layout without recomposing this function.
                    offsetCache = { _: androidx.compose.ui.unit.Density -> offsetState.value }
                    composer.updateRememberedValue(offsetCache)
                }
                val offsetBlock = offsetCache as androidx.compose.ui.unit.Density.() -> IntOffset
                composer.endReplaceGroup()
                // Only pressed's bits (0x70) are passed on, matching TapHand's slot for pressed,
                // so TapHand compares the new offset modifier itself.
                TapHand(
                    dirty and 0x70, 0, composer, base.offset(offsetBlock), pressed
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PositionedTapHand(target, pressed, c, updateChangedFlags(changed or 1)) }
            }
        }
    }
}
