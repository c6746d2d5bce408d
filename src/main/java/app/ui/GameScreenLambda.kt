package app.ui

import android.content.Context
import app.action.ItemBounds
import app.action.ViewModelAction
import app.animation.Animations
import app.billing.Builders
import app.bottombar.NavigationItems
import app.button.ActionButtons
import app.common.SharedComposables
import app.selbevex.dispatch.EventHandler
import app.errors.UnexpectedBranchException
import app.events.PositionRecorder
import app.format.UiUtilsAppendix
import app.functions.ContentSlot
import app.geometry.Offsets
import app.graphics.ColorValue
import app.hint.HintComposables
import app.items.BoardCallback
import app.level.LevelStatus
import app.material.AppTypography
import app.material.Dividers
import app.material.TextComposable
import app.material.TypographyLocals
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.selbevex.ui.NavigationTarget
import app.node.NodeOps
import app.survey.question.CloudOptionQuestion
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.Composers
import app.runtime.LongState
import app.runtime.MutableValue
import app.runtime.RuntimeFunctions
import app.runtime.StateMarker
import app.sizing.UiComponents
import app.snapshot.ItemPositionMap
import app.snapshot.SelectedOptions
import app.text.TextStyleSpec
import app.textstyle.TextAlignment
import app.theme.ColorPalette
import app.tutorial.HandlerAction
import app.tutorial.OffsetAction
import app.tutorialstate.TutorialUiState
import app.ui.lambdas.Arrangement
import app.ui.lambdas.BoxLayout
import app.ui.lambdas.ColumnFactory
import app.ui.lambdas.FlowRowScope
import app.ui.lambdas.RowMeasurePolicy
import app.ui.lambdas.RowScope
import app.ui.lambdas.RowScopeDefault
import app.ui.lambdas.SpacerComposables
import app.ui.motion.AnimatedVisibilityScope2
import app.ui3.UiUtils
import app.unit.Size2
import app.viewmodel.GameViewModel
import com.norririx.selbevex.justsortit.game.model.UiState2
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * One slot lambda serving six call sites, chosen by caseIndex. What captured and owner hold
 * depends on the case: case 0 takes a CloudOptionQuestion and SelectedOptions, case 1 UiState2 and
 * GameViewModel, case 2 EventHandler and TutorialUiState, case 3 Context and LongState, case 4
 * NavigationTarget? and a click callback, and any other index ColorValue? and String. A mismatched
 * pair fails with ClassCastException on first use.
 */
class GameScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val owner: Any?,
) : ContentSlot {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the bits under 0x51 equal 16 and the composer is
                // skipping. Any other combination runs the body again.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val parsed = captured as CloudOptionQuestion
                    val selection = owner as SelectedOptions
                    parsed.options.forEach { option ->
                        UiUtils.ProfileCard(
                            option,
                            selection.contains(option),
                            SelectionAction(selection, 0, option, parsed),
                            composer,
                            0,
                        )
                    }
                }
            }

            1 -> {
                val status = p1 as LevelStatus
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Fill in the changed bit for the status when the caller left it unknown.
                val dirty =
                    if ((changed and 0xe) == 0) {
                        // When the caller left the low field (mask 0xe) at zero, this fills it
                        // with 4 if status differs from the remembered value, else 2. For example,
                        // changed = 16 with an unchanged status gives 18, which passes the skip
                        // test below. With a changed status it gives 20, and 20 and 0x5b = 16, so
                        // the body runs.
                        changed or (if ((composer as ComposerImpl).changed(status)) 4 else 2)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.instance
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayout.boxMeasure(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                    val factory = NodeOps.factory
                    // Starts the node, then either creates it on first insertion or reuses the
                    // existing one. Measure policy, locals, key hash and modifier must follow in
                    // this order before the matching end(true).
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    RuntimeFunctions.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one. This avoids redundant writes on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(composer, materialized, NodeOps.setModifier)
                    val boxScope = BoxScopeInstance
                    val empty = Composers.empty
                    val center = Alignments.center
                    val viewModel = owner as GameViewModel
                    if (status == LevelStatus.IN_PROGRESS) {
                        // Each branch opens its own group with a distinct key, so switching
                        // branches replaces content instead of reusing the other branch's slots.
                        // Every start needs its matching end(false).
                        composerImpl.startReplaceableGroup(-2055038078)
                        val uiState = captured as UiState2
                        // With no moves left and no undos, only the single action button is shown.
                        // Otherwise the regular button content is shown.
                        if (uiState.outOfMoves && uiState.undoCount == 0) {
                            composerImpl.startReplaceableGroup(-2054983766)
                            val buttonModifier =
                                boxScope.a(modifier.fillMaxWidth(1.0f), center)
                            val message = UiUtils.getStringRes(composer, 2131821884)
                            composerImpl.startReplaceableGroup(-1174662991)
                            val viewModelChanged = composerImpl.changed(viewModel)
                            var onClick = composerImpl.rememberedValue()
                            // The click action is rebuilt when the view model changes or nothing
                            // is remembered yet. Otherwise the remembered instance is reused
                            // across recompositions.
                            if (viewModelChanged || onClick === empty) {
                                onClick = ViewModelAction(viewModel, 3)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            composerImpl.end(false)
                            ActionButtons.actionButton(
                                buttonModifier,
                                message,
                                null,
                                false,
                                null,
                                null,
                                null,
                                onClick as () -> Unit,
                                composer,
                                0,
                                124,
                            )
                            composerImpl.end(false)
                        } else {
                            composerImpl.startReplaceableGroup(-2054743299)
                            Builders.ButtonScopeContent(boxScope.a(modifier, center), uiState, viewModel, composer, 64)
                            composerImpl.end(false)
                        }
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(-2054630273)
                        val buttonModifier =
                            boxScope.a(modifier.fillMaxWidth(1.0f), center)
                        val message = UiUtils.getStringRes(composer, 2131821691)
                        val background = ColorValue(ColorPalette.accent)
                        val foreground = ColorValue(ColorPalette.onAccent)
                        composerImpl.startReplaceableGroup(-1174649693)
                        val viewModelChanged = composerImpl.changed(viewModel)
                        var onClick = composerImpl.rememberedValue()
                        if (viewModelChanged || onClick === empty) {
                            onClick = ViewModelAction(viewModel, 4)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.end(false)
                        ActionButtons.actionButton(
                            buttonModifier,
                            message,
                            background,
                            false,
                            foreground,
                            null,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            104,
                        )
                        composerImpl.end(false)
                    }
                    // Closes the box node opened by startReusableNode.
                    composerImpl.end(true)
                }
            }

            2 -> {
                val showForward = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if ((composer as ComposerImpl).changed(showForward)) 4 else 2)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(526592258)
                    var sizeState = composerImpl.rememberedValue()
                    val empty = Composers.empty
                    if (sizeState === empty) {
                        // Remembered once with no key, so the measured size survives
                        // recompositions of this slot. The starting value is Size2(0L).
                        sizeState = RuntimeFunctions.mutableStateOf(Size2(0L), StateMarker.structuralEquality)
                        composerImpl.updateRememberedValue(sizeState)
                    }
                    val size = sizeState as MutableValue
                    composerImpl.end(false)
                    val modifier = BaseModifier.instance
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    composerImpl.startReplaceableGroup(526596673)
                    var onSizeChanged = composerImpl.rememberedValue()
                    if (onSizeChanged === empty) {
                        // Remembered without a key because it only writes into the size state
                        // remembered above, which does not change identity.
                        onSizeChanged = SizeChangeAction(size, 11)
                        composerImpl.updateRememberedValue(onSizeChanged)
                    }
                    composerImpl.end(false)
                    val measuredModifier =
                        androidx.compose.ui.layout.a_2.d(fillModifier, onSizeChanged as (Size2) -> Unit)
                    val measurePolicy = BoxLayout.boxMeasure(Alignments.topStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composerImpl, measuredModifier)
                    val factory = NodeOps.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    RuntimeFunctions.set(composerImpl, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(composerImpl, materialized, NodeOps.setModifier)
                    val boxScope = BoxScopeInstance
                    val center = Alignments.center
                    // showForward replaces the board with a single action button, so the board and
                    // hint pointer are not composed at all.
                    if (showForward) {
                        composerImpl.startReplaceableGroup(708230110)
                        val buttonModifier = boxScope.a(modifier.padding(24.dp), center)
                        composerImpl.startReplaceableGroup(-531338382)
                        val action = captured as EventHandler
                        val actionChanged = composerImpl.changed(action)
                        var onClick = composerImpl.rememberedValue()
                        if (actionChanged || onClick === empty) {
                            onClick = HandlerAction(action, 1)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.end(false)
                        SharedComposables.showAction(0, 0, composerImpl, buttonModifier, onClick as () -> Unit)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(708461835)
                        composerImpl.startReplaceableGroup(-531335671)
                        var positions = composerImpl.rememberedValue()
                        if (positions === empty) {
                            // Remembered once, so positions recorded by PositionRecorder persist
                            // across recompositions and are read by the hint check below.
                            positions = ItemPositionMap()
                            composerImpl.updateRememberedValue(positions)
                        }
                        val itemPositions = positions as ItemPositionMap
                        composerImpl.end(false)
                        val tutorialState = owner as TutorialUiState
                        val gameState = tutorialState.gameState
                        val boardModifier =
                            boxScope.a(modifier, center).fillMaxWidth(1.0f)
                        val boardCallback = BoardCallback(4)
                        composerImpl.startReplaceableGroup(-531326966)
                        var onPositioned = composerImpl.rememberedValue()
                        if (onPositioned === empty) {
                            onPositioned = PositionRecorder(itemPositions, 3)
                            composerImpl.updateRememberedValue(onPositioned)
                        }
                        composerImpl.end(false)
                        Builders.gameBoard(
                            boardModifier,
                            gameState,
                            boardCallback,
                            onPositioned as (Any?, Any?) -> Unit,
                            composerImpl,
                            3520,
                            0,
                        )
                        // The pointer is drawn only after the board has reported at least one item
                        // position and the hint is enabled. If targetIndex has no recorded bounds,
                        // the offset animates toward 0L instead.
                        if (!itemPositions.isEmpty() && tutorialState.showHint) {
                            val bounds = itemPositions.get(tutorialState.targetIndex) as ItemBounds?
                            // Points at the horizontal position of the target item, half way down the measured height.
                            val offset =
                                Animations.animateOffset(
                                    if (bounds != null) {
                                        SharedComposables.intOffset(
                                            Offsets.x(bounds.position).toInt(),
                                            ((size.value as Size2).packedValue and 0xffffffffL).toInt() / 2,
                                        )
                                    } else {
                                        0L
                                    },
                                    composerImpl,
                                )
                            composerImpl.startReplaceableGroup(-531307702)
                            val offsetChanged = composerImpl.changed(offset)
                            var offsetProvider = composerImpl.rememberedValue()
                            // The provider is rebuilt whenever the animated offset changes, so the
                            // pointer modifier always reads the current value.
                            if (offsetChanged || offsetProvider === empty) {
                                offsetProvider = OffsetAction(offset, 0)
                                composerImpl.updateRememberedValue(offsetProvider)
                            }
                            composerImpl.end(false)
                            HintComposables.handPointer(
                                0,
                                0,
                                composerImpl,
                                androidx.compose.foundation.layout.a_2.g(modifier, offsetProvider as (Any?) -> Any?),
                                tutorialState.hint,
                            )
                        }
                        composerImpl.end(false)
                    }
                    composerImpl.end(true)
                }
            }

            3 -> {
                p1 as AnimatedVisibilityScope2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This case never checks the changed bits, so it composes in full every time it
                // runs.
                SpacerComposables.spacer(composer, BaseModifier.instance.height(8.dp))
                val timeState = owner as LongState
                val time = timeState.longValue
                val context = captured as Context
                val timeText =
                    if (time > 0L) {
                        "+" + UiUtilsAppendix.formatCompact(context, timeState.longValue)
                    } else {
                        UiUtilsAppendix.formatCompact(context, timeState.longValue)
                    }
                val typography =
                    (composer as ComposerImpl).consume(TypographyLocals.localTypography) as AppTypography
                val style =
                    TextStyleSpec.copyWith(
                        typography.bodyText,
                        0L,
                        UiComponents.fontSize(15),
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777213,
                    )
                // The success color applies only above zero, so zero uses the neutral color.
                TextComposable.text(
                    timeText,
                    null,
                    if (timeState.longValue > 0L) ColorPalette.success else ColorPalette.neutral,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65530,
                )
            }

            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = BaseModifier.instance
                    val barModifier = modifier.fillMaxSize(1.0f)
                    val columnPolicy =
                        ColumnFactory.create(Arrangement.Top, Alignments.centerHorizontally, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, barModifier)
                    val factory = NodeOps.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeFunctions.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    RuntimeFunctions.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeFunctions.set(composer, materialized, setModifier)
                    // The divider is the first child of the column, so it sits above the
                    // navigation row.
                    Dividers.divider(null, 0.0f, ColorPalette.divider, composer, 0, 3)
                    val rowModifier = modifier.fillMaxSize(1.0f)
                    val rowPolicy =
                        RowMeasurePolicy.create(Arrangement.Start, Alignments.centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.set(composer, rowPolicy, setMeasurePolicy)
                    RuntimeFunctions.set(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash)
                    }
                    RuntimeFunctions.set(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeDefault.instance
                    composerImpl.startReplaceableGroup(-427018187)
                    NavigationTarget.entries.forEach { dest ->
                        // Icon and label resources for each destination.
                        val navContent: Pair<Int, Int> =
                            when (dest.ordinal) {
                                // Each NavigationTarget ordinal needs its own branch here. Adding
                                // an entry without one throws UnexpectedBranchException while the
                                // bar is composed.
                                0 -> Pair(2131166169, 2131822047)
                                1 -> Pair(2131166166, 2131821084)
                                2 -> Pair(2131166211, 2131822030)
                                3 -> Pair(2131166198, 2131821791)
                                else -> throw UnexpectedBranchException(0)
                            }
                        // Every item gets weight 1 with fill, so the destinations share the row
                        // width equally.
                        val itemModifier = rowScope.weight(modifier, 1.0f, true)
                        val icon = navContent.first
                        val label = navContent.second
                        // When captured is null, no destination matches, so none is shown as
                        // selected.
                        val selected = dest == captured as NavigationTarget?
                        composerImpl.startReplaceableGroup(14477262)
                        val onSelect = owner as ((NavigationTarget) -> Unit)?
                        val needsUpdate = composerImpl.changed(onSelect) or composerImpl.changed(dest)
                        var onClick = composerImpl.rememberedValue()
                        // The click action is rebuilt when either the callback or the destination
                        // changes.
                        if (needsUpdate || onClick === Composers.empty) {
                            onClick = ClickAction(7, dest, onSelect)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.end(false)
                        NavigationItems.navItem(
                            icon,
                            label,
                            0,
                            composer,
                            itemModifier,
                            onClick as () -> Unit,
                            selected,
                        )
                    }
                    // Closes the forEach group, then the row node and the column node, in the
                    // reverse of their start order. Each end(true) pairs with one
                    // startReusableNode.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
            }

            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null captured color falls back to the default text color.
                    val preset = captured as ColorValue?
                    val color = preset?.value ?: ColorPalette.defaultText
                    val typography =
                        (composer as ComposerImpl).consume(TypographyLocals.localTypography) as AppTypography
                    TextComposable.text(
                        owner as String,
                        null,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        typography.buttonText,
                        composer,
                        0,
                        3120,
                        54778,
                    )
                }
            }
        }
        return Unit
    }
}
