/*
 * Builds a screen whose controls send subscription events. SetupScreen checks whether its handler
 * changed and hands off to SetupContent, which lays out a full-screen column holding a top bar and
 * a weighted scrolling column with a heading, two buttons, dividers, a bulleted list and a link.
 * Each clickable gets a remembered EventSentLambda with a fixed index, so through the same handler
 * the top bar sends event 0, the first button 1, the second button 2 and the link 3. Both
 * functions register a SetupEventLambda as their restart block, so Compose can re-run that
 * function with its original arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.passwords

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import shared.ListParagraph as showLabeledText
import app.compose.screen.showLinkText
import app.selbevex.dispatch.EventHandler
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils.TextActionButton as ShowTextButton
import app.ui3.UiUtils.getStringRes
import app.util.ShowTopBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.runComposable
import app.compose.runComposableValue

/**
 * Foreground at 16% alpha, used as the color of both dividers.
 */
val disabledSurfaceColor = ColorPalette.foreground.copy(alpha = 0.16f)

/**
 * Emits the screen body. The changed bits for onEvent decide whether the body can be skipped and
 * whether the four remembered click callbacks are rebuilt.
 */
@Suppress("UNCHECKED_CAST")
fun SetupContent(onEvent: EventHandler, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1624084959)
    // Bits 1-3 (mask 0xe) describe onEvent. If the caller left them 0, the instance is compared
    // here, where 4 means changed and 2 means same. For example, changed 0 with a new handler
    // gives dirty 4, and changed 6 is kept as is.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    // Skips only when onEvent's bits are 2 and bit 0 is clear, since 0xb covers both. For example,
    // dirty 2 can skip, while dirty 3 or 4 runs the body.
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Modifier
        // Only the inner column scrolls (a scrolling column inside another one can't be measured).
        val screenModifier = (
            (
                (
                    modifier.fillMaxSize(1.0f)).background(ColorPalette.background, RectangleShape
                )
            ).safeDrawingPadding()
        )
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        // This is the outer column node, built with the same emit sequence as the inner ones and
        // closed by the last of the three endNode calls.
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        val columnKey = composerImpl.compoundKeyHash
        val columnLocalMap = composerImpl.currentCompositionLocalMap
        val columnModifier = composerImpl.materialize(screenModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The key hash is reapplied only when inserting or when it differs from the remembered
        // hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            composerImpl.run { updateRememberedValue(columnKey); apply(columnKey, setCompositeKey) }
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)

        val title = getStringRes(composerImpl, 2131821540)
        // The callback is rebuilt only when onEvent was reported changed (bits equal to 4) or the
        // slot is still empty. Otherwise the remembered object is passed, so its identity stays
        // stable for ShowTopBar.
        composerImpl.startReplaceGroup(287183974)
        val onEventBits = dirty and 0xe
        val topBarInvalid = onEventBits == 4
        var topBarCallback = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (topBarInvalid || topBarCallback === empty) {
            // Index 0 sends EventProceedWithRefund.
            topBarCallback = EventSentLambda(onEvent, 0)
            composerImpl.updateRememberedValue(topBarCallback)
        }
        val onTopBarClick = topBarCallback as () -> Unit
        composerImpl.endReplaceGroup()
        ShowTopBar(null, title, onTopBarClick, composerImpl, 0, 1)

        // rememberScrollState keeps the scroll position across recompositions. The padding comes
        // after verticalScroll, so it scrolls with the content.
        val contentModifier = (
            modifier.fillMaxWidth(1.0f)).verticalScroll(runComposableValue(composerImpl) { rememberScrollState() }
        )
        val spacing = 16f
        // Weight 1 with fill true makes this column take all the height left under the top bar,
        // which gives the scroll a bounded viewport.
        val scrollModifier = with(ColumnScopeInstance) { (contentModifier.padding(spacing.dp)).weight(1f, true) }
        val contentPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        val contentKey = composerImpl.compoundKeyHash
        val contentLocalMap = composerImpl.currentCompositionLocalMap
        val contentNodeModifier = composerImpl.materialize(scrollModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(contentLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentKey) {
            composerImpl.run { updateRememberedValue(contentKey); apply(contentKey, setCompositeKey) }
        }
        Updater<ComposeUiNode>(composerImpl).set(contentNodeModifier, setModifier)

        val heading = getStringRes(composerImpl, 2131821141)
        val centerAlign = TextAlign.Start
        val typographyLocal = MaterialTheme
        // Uses labelLarge recolored to foreground and forced to 16sp, and the subheading below
        // rebuilds the same style.
        val bodyStyle = (runComposableValue(composerImpl) { typographyLocal.typography } as Typography).labelLarge
        val foreground = ColorPalette.foreground
        runComposable(composerImpl) { Text(
            heading, textAlign = centerAlign,
            style = bodyStyle.copy(color = foreground, fontSize = 16.sp),
        ) }
        runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }

        // With zero padding on both axes, the button spans the padded column width exactly.
        val primaryButtonModifier = (
            Modifier.fillMaxWidth()).padding(horizontal = 0.0f.dp, vertical = 0.0f.dp
        )
        val primaryButtonText = getStringRes(composerImpl, 2131820774)
        composerImpl.startReplaceGroup(1289762919)
        val primaryInvalid = onEventBits == 4
        var primaryCallback = composerImpl.rememberedValue()
        if (primaryInvalid || primaryCallback === empty) {
            // Index 1 sends EventCancelSubscription, and this remember group follows the top bar's
            // pattern.
            primaryCallback = EventSentLambda(onEvent, 1)
            composerImpl.updateRememberedValue(primaryCallback)
        }
        val onPrimaryClick = primaryCallback as () -> Unit
        composerImpl.endReplaceGroup()
        ShowTextButton(primaryButtonModifier, primaryButtonText, null, false, null, null, null, onPrimaryClick, composerImpl, 6, 124)

        // run emits a 16dp spacer as a side effect before returning the divider modifier, so the
        // spacer is placed ahead of the divider. The same pattern recurs for the subheading, the
        // second divider, the list and the link.
        val dividerModifier = run { runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }; modifier.fillMaxWidth(1.0f) }
        val dividerThickness = 1f
        val dividerColor = disabledSurfaceColor
        runComposable(composerImpl) { HorizontalDivider(dividerModifier, dividerThickness.dp, dividerColor) }
        val subheading = run { runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }; getStringRes(composerImpl, 2131821143) }
        runComposable(composerImpl) { Text(
            subheading, textAlign = TextAlign.Start,
            style = (
                (runComposableValue(composerImpl) { typographyLocal.typography } as Typography).labelLarge.copy(color = foreground, fontSize = 16.sp)
            ),
        ) }
        runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }

        val secondaryButtonModifier = Modifier.fillMaxWidth()
        val secondaryButtonText = getStringRes(composerImpl, 2131821088)
        composerImpl.startReplaceGroup(1289784679)
        val secondaryInvalid = onEventBits == 4
        var secondaryCallback = composerImpl.rememberedValue()
        if (secondaryInvalid || secondaryCallback === empty) {
            // Index 2 sends EventGetARefund.
            secondaryCallback = EventSentLambda(onEvent, 2)
            composerImpl.updateRememberedValue(secondaryCallback)
        }
        val onSecondaryClick = secondaryCallback as () -> Unit
        composerImpl.endReplaceGroup()
        ShowTextButton(secondaryButtonModifier, secondaryButtonText, null, false, null, null, null, onSecondaryClick, composerImpl, 6, 124)
        // This divider follows the second button and is again preceded by its own spacer.
        runComposable(composerImpl) { HorizontalDivider(
            run { runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }; modifier.fillMaxWidth(1.0f) },
            dividerThickness.dp, dividerColor
        ) }

        // For the nested list column, the spacer is emitted into the content column first and this
        // node opens after it, with extra vertical padding.
        val listModifier = (
            run { runComposable(composerImpl) { Spacer(modifier.height(spacing.dp)) }; modifier.fillMaxWidth(1.0f) }).padding(vertical = spacing.dp
        )
        val listPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        val listKey = composerImpl.compoundKeyHash
        val listLocalMap = composerImpl.currentCompositionLocalMap
        val listNodeModifier = composerImpl.materialize(listModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(listPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(listLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != listKey) {
            composerImpl.run { updateRememberedValue(listKey); apply(listKey, setCompositeKey) }
        }
        Updater<ComposeUiNode>(composerImpl).set(listNodeModifier, setModifier)

        // A label line comes first, then four bullet items, each preceded by an 8dp spacer and
        // drawn with a bullet prefix and 12dp as the third argument.
        val listLabel = getStringRes(composerImpl, 2131820967); runComposable(composerImpl) { showLabeledText(text = listLabel) }
        val itemSpacing = 8f
        val firstItem = run { runComposable(composerImpl) { Spacer(modifier.height(itemSpacing.dp)) }; getStringRes(composerImpl, 2131820968) }
        val bulletSize = 12f
        runComposable(composerImpl) { showLabeledText(" \u2022 ", firstItem, bulletSize.dp) }
        val item69 = run { runComposable(composerImpl) { Spacer(modifier.height(itemSpacing.dp)) }; getStringRes(composerImpl, 2131820969) }; runComposable(composerImpl) { showLabeledText(" \u2022 ", item69, bulletSize.dp) }
        val item70 = run { runComposable(composerImpl) { Spacer(modifier.height(itemSpacing.dp)) }; getStringRes(composerImpl, 2131820970) }; runComposable(composerImpl) { showLabeledText(" \u2022 ", item70, bulletSize.dp) }
        val item71 = run { runComposable(composerImpl) { Spacer(modifier.height(itemSpacing.dp)) }; getStringRes(composerImpl, 2131820971) }; runComposable(composerImpl) { showLabeledText(" \u2022 ", item71, bulletSize.dp) }

        // The spacer before the link lands inside the list column, since that node is still open.
        val linkText = run { runComposable(composerImpl) { Spacer(modifier.height(itemSpacing.dp)) }; getStringRes(composerImpl, 2131821109) }
        composerImpl.startReplaceGroup(574466311)
        val linkInvalid = onEventBits == 4
        var linkCallback = composerImpl.rememberedValue()
        if (linkInvalid || linkCallback === empty) {
            // Index 3 falls to the else branch of EventSentLambda and sends
            // EventCancelWebSubscription.
            linkCallback = EventSentLambda(onEvent, 3)
            composerImpl.updateRememberedValue(linkCallback)
        }
        val onLinkClick = linkCallback as () -> Unit
        composerImpl.endReplaceGroup()
        // Only the link text and its callback vary here, and the remaining arguments are
        // constants.
        showLinkText(null, null, 0.0f, 2131820972, linkText, onLinkClick, 0, composerImpl, 0, 71)
        // Closes the list, scrolling content and outer column nodes, in that order.
        composerImpl.endNode()
        composerImpl.endNode()
        composerImpl.endNode()
    }
    // endRestartGroup returns a scope when the group may need to re-run. Its block re-enters
    // SetupContent (eventType 1) with the caller's original changed bits, not dirty.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SetupEventLambda(onEvent, changed, 1))
    }
}

/**
 * Wraps SetupContent in a group with its own skip check and restart scope.
 */
fun SetupScreen(onEvent: EventHandler, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-2049422092)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Only onEvent's bits are forwarded. For example, dirty 5 becomes 4, so the content
        // rebuilds its callbacks, while dirty 3 becomes 2 and lets the content skip.
        SetupContent(onEvent, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block re-enters SetupScreen (eventType 0).
        scope.updateScope(SetupEventLambda(onEvent, changed, 0))
    }
}
