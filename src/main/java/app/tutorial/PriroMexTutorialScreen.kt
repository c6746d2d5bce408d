/*
 * Draws the tutorial screen by calling the Compose runtime directly. A full-size box holds a
 * column: background image, title, content animated on uiState.isActive, a message or spacer, and
 * a button. After the column comes an overlay, shown while uiState.isOverlayVisible is true. Each
 * node opens with startReusableNode and closes with endNode in nesting order, and replace groups
 * wrap each remembered value and conditional branch so slots line up across recompositions. The
 * button sends the Start event through a remembered TutorialEventAction. positionCache is the map
 * that PositionStateSaver fills with cell sizes and root offsets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.tutorial

import androidx.compose.runtime.Composer as m_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.runComposableValue
import app.content.AnimatedContentBody
import app.flow.dispatch.ViewModelEventAdapter
import app.grid.ScreenContent
import app.ui.theme.TextColor as LabelColor
import state.TutorialUiState as UiState
import app.ui.ScreenLambda
import app.auth2.ComposeUiUtils.SelectableButton
import java.util.HashMap

/**
 * Keyed by cell position; each value is a Pair of size and root offset written by
 * PositionStateSaver kind 0, and a repeated position replaces its earlier value.
 */
val positionCache = HashMap<Any, Any>()

/**
 * Bits 0x70 of changed describe onEvent and decide whether the button callback is rebuilt; the
 * restart group opened below closes just before the recompose scope is registered at the end.
 */
fun TutorialContent(
    uiState: UiState,
    onEvent: ViewModelEventAdapter,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-551437433)
    val modifier = Modifier
    // Full-size root box
    val boxModifier = modifier.fillMaxSize(1.0f)
    // Children are placed at the top-left; the column comes first and the overlay last, so the
    // overlay draws above it.
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val boxMaterialized = composerImpl.materialize(boxModifier)
    val nodeFactory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    // inserting is true on first composition, when a node is built from the factory; on later
    // passes the node already in this slot is reused.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    // Updater.set writes a value to the node only on insertion or when it differs from the last
    // one, so an unchanged policy costs no node update.
    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only when inserting or when the remembered value differs from boxHash.
    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
        composerImpl.run { updateRememberedValue(boxHash); apply(boxHash, setKeyHash) }
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
    // Column drawn over the background image
    val centerHorizontally = Alignment.CenterHorizontally
    // Modifier order matters: system bar insets apply first, then the image is painted over what
    // remains and cropped to fill it, and then 16.dp horizontal and 48.dp vertical padding insets
    // only the content, not the image.
    val columnModifier = modifier.fillMaxSize(1.0f).systemBarsPadding()
        .paint(
            runComposableValue(composerImpl) { painterResource(2131165759) }, contentScale = ContentScale.Crop
        )
        .padding(16.dp, 48.dp)
    // Children stack from the top, centred horizontally.
    val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
    val columnHash = composerImpl.compoundKeyHash
    val columnLocalMap = composerImpl.currentCompositionLocalMap
    val columnMaterialized = composerImpl.materialize(columnModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.run { updateRememberedValue(columnHash); apply(columnHash, setKeyHash) }
    }
    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
    // Title spacing: 24.dp above, 118.dp below.
    val modifier2 = modifier.padding(top = 24.dp, bottom = 118.dp)
    val stringResource = runComposableValue(composerImpl) { stringResource(2131821152) }
    val typography = runComposableValue(composerImpl) { MaterialTheme.typography }
    val labelStyle = typography.headlineSmall
    val labelColor = LabelColor
    runComposable(composerImpl) { Text(stringResource, modifier2, labelColor,
        style = labelStyle) }
    // The animated block switches when uiState.isActive changes, using the transform from
    // ScreenLambda(21) and drawing each state through AnimatedContentBody(5, ...).
    runComposable(composerImpl) { AnimatedContent(
        uiState.isActive, transitionSpec = ScreenLambda(21) as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform, label = "Animated Content",
    ) { finished -> AnimatedContentBody(5, uiState, onEvent)(this, finished, currentComposer, 0) } }
    // Both branches take weight(1f), the message when inactive and an empty spacer when active, so
    // the button stays at the bottom of the column; distinct group keys keep the two branches'
    // slots apart.
    if (!uiState.isActive) {
        composerImpl.startReplaceGroup(-1582621343)
        val messageModifier = with(ColumnScopeInstance) { modifier.weight(1f) }.fillMaxWidth(1.0f)
        val stringResource2 = runComposableValue(composerImpl) { stringResource(uiState.messageRes) }
        val labelStyle2 = typography.titleLarge
        runComposable(composerImpl) { Text(stringResource2, messageModifier, labelColor, textAlign = TextAlign.Center,
            style = labelStyle2) }
        composerImpl.endReplaceGroup()
    } else {
        composerImpl.startReplaceGroup(-1582331121)
        runComposable(composerImpl) { Spacer(with(ColumnScopeInstance) { modifier.weight(1f) }) }
        composerImpl.endReplaceGroup()
    }
    val buttonModifier = modifier.fillMaxWidth(1.0f)
    // The label follows the tutorialAction ordinal; an ordinal above 2 throws
    // NoWhenBranchMatchedException, so a new action value needs its own branch here.
    val textRes = when (uiState.tutorialAction.ordinal) {
        0 -> 2131821098
        1 -> 2131821982
        2 -> 2131820910
        else -> throw NoWhenBranchMatchedException()
    }
    composerImpl.startReplaceGroup(-1713601280)
    // changed=0x20 makes this true. changed=0x30 gives false, so the cached TutorialEventAction is
    // reused unless nothing is remembered yet.
    val booleanValue = (changed and 0x70 xor 0x30) > 32 && composerImpl.changed(onEvent) || (changed and 0x30) == 32
    var onClick = composerImpl.rememberedValue()
    if (booleanValue || onClick == Composer.Empty) {
        // Kind 0 makes the button send Start.
        onClick = TutorialEventAction(onEvent, 0)
        composerImpl.updateRememberedValue(onClick)
    }
    composerImpl.endReplaceGroup()
    SelectableButton(
        textRes = textRes,
        changed = 6,
        defaults = 4,
        composer = composerImpl,
        modifier = buttonModifier,
        onClick = onClick as Function0<Unit>,
        enabled = true
    )
    // Pairs with the column's startReusableNode(). The endNode() after the overlay pairs with the
    // box's, so this order must hold.
    composerImpl.endNode()
    // The overlay is the box's second child, placed over the column while uiState.isOverlayVisible
    // is true.
    runComposable(composerImpl) { AnimatedVisibility(uiState.isOverlayVisible) { ScreenContent(uiState, 2)(this, currentComposer, 0) } }
    composerImpl.endNode()
    val scope = composerImpl.endRestartGroup()
    // When endRestartGroup() returns null, nothing is stored.
    if (scope != null) {
        // The restart lambda reuses the captured uiState and onEvent; changed or 1 sets the lowest
        // bit, so 0x20 becomes 0x21 before updateChangedFlags.
        scope.updateScope { c, _ -> TutorialContent(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
    }
}
