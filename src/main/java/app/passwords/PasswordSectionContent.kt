/*
 * Draws a centered title over a row of two buttons, "no" and "yes", inside a column, and takes the
 * title's text from the string id held in titleState. Each button gets a remembered
 * DialogActionLambda (case 0 for no, case 1 for yes) that runs the matching callback and then
 * rewrites titleState, descriptionState and showActionsState. A click therefore swaps the text and
 * hides the actions on the next recomposition. invoke has no skip check, so each call re-emits the
 * whole layout, and its scope and changed arguments go unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.passwords

import androidx.compose.foundation.layout.RowScopeInstance as C0_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState as a0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableIntState as e0_2
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils.TextActionButton as ShowTextButton
import app.ui3.UiUtils.getStringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedContentScope as t_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.runComposableValue

/**
 * The int states hold string resource ids, and showActionsState must accept a Boolean because both
 * button actions write false into it.
 */
class PasswordSectionContent(
    val titleState: e0_2,
    val onNoClick: () -> Unit,
    val showActionsState: a0_2<*>,
    val descriptionState: e0_2,
    val onYesClick: () -> Unit
) : (t_2, m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t_2, composer: m_2, changed: Int) {
        val modifier = Modifier
        // The column is emitted by hand: compute the policy, open a reusable node (created while
        // inserting, reused otherwise), then set the policy, composition locals, key hash and
        // modifier. It stays open until the final endNode.
        val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val composerImpl = composer
        val columnKey = composerImpl.compoundKeyHash
        val columnLocalMap = composerImpl.currentCompositionLocalMap
        val columnModifier = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only when inserting or when it differs from the remembered one,
        // which avoids resetting it on every pass.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
            composerImpl.run { updateRememberedValue(columnKey); apply(columnKey, setCompositeKey) }
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

        val titleModifier = (
            modifier.fillMaxWidth(1.0f)).padding(horizontal = 24f.dp
        )
        // Reading intValue here records a read of titleState, so a button writing a new id makes
        // the title be looked up again.
        val title = getStringRes(composer, titleState.intValue)
        val typographyLocal = MaterialTheme
        val titleStyle = (
            (runComposableValue(composerImpl) { typographyLocal.typography } as Typography).titleLarge).copy(color = Color.White
        )
        runComposable(composer) { Text(
            title, titleModifier, textAlign = TextAlign.Center,
            style = titleStyle,
        ) }

        val rowModifier = (
            modifier.fillMaxWidth(1.0f)).padding(16f.dp
        )
        // SpaceBetween with weights 0.47, 0.06 and 0.47, which sum to 1.0, splits the padded width
        // so both buttons are equal and the spacer leaves a small gap.
        val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top) }
        val rowKey = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.currentCompositionLocalMap
        val rowNodeModifier = composer.materialize(rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
            composerImpl.run { updateRememberedValue(rowKey); apply(rowKey, setCompositeKey) }
        }
        Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)

        val rowScope = C0_2
        val noButtonModifier = with(rowScope) { modifier.weight(0.47f, true) }
        val foreground = ColorPalette.foreground
        val background = ColorPalette.background
        val noText = getStringRes(composer, 2131821694)
        // Colors differ from the yes button: "no" draws a foreground container with background
        // text, and "yes" draws an accent container with background text.
        val noContentColor = background
        val noContainerColor = foreground
        composerImpl.startReplaceGroup(-1466839130)
        val onNo = onNoClick
        val noChanged = composerImpl.changed(onNo)
        val showActions = showActionsState
        // Kotlin's or on Booleans does not short-circuit, so every changed() call runs and stores
        // its value on each pass. The slot order must stay fixed, or later comparisons read the
        // wrong slot.
        val noStatesChanged = noChanged or composerImpl.changed(showActions) or composerImpl.changed(titleState)
        val description = descriptionState
        val noInvalid = noStatesChanged or composerImpl.changed(description)
        // The remembered slot is read after the changed() slots inside this replace group, so it
        // lands in the same place on each pass.
        var noCallback = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // Reuse the remembered callback unless one of its captured values changed.
        if (noInvalid || noCallback === empty) {
            // The argument order matches the five-parameter constructor, with showActions before
            // titleState.
            noCallback = DialogActionLambda(onNo, showActions, titleState, description, 0)
            composerImpl.updateRememberedValue(noCallback)
        }
        val onNoAction = noCallback as () -> Unit
        composerImpl.endReplaceGroup()
        ShowTextButton(noButtonModifier, noText, noContentColor, false, noContainerColor, null, null, onNoAction, composer, 0, 104)
        runComposable(composer) { Spacer(with(rowScope) { modifier.weight(0.06f, true) }) }

        val yesButtonModifier = with(rowScope) { modifier.weight(0.47f, true) }
        val yesText = getStringRes(composer, 2131822159)
        val accent = ColorPalette.accent
        val yesContentColor = background
        val yesContainerColor = accent
        composerImpl.startReplaceGroup(-1466823775)
        val onYes = onYesClick
        // These are the same four inputs as the no button, checked in a different order. Each
        // check uses its own slot, so that order must not change between passes.
        val yesInvalid = composerImpl.changed(onYes) or composerImpl.changed(titleState) or composerImpl.changed(description) or
            composerImpl.changed(showActions)
        var yesCallback = composerImpl.rememberedValue()
        if (yesInvalid || yesCallback === empty) {
            // The four-argument constructor fixes caseIndex at 1.
            yesCallback = DialogActionLambda(onYes, titleState, description, showActions)
            composerImpl.updateRememberedValue(yesCallback)
        }
        val onYesAction = yesCallback as () -> Unit
        composerImpl.endReplaceGroup()
        ShowTextButton(yesButtonModifier, yesText, yesContentColor, false, yesContainerColor, null, null, onYesAction, composer, 0, 104)
        // The first endNode closes the row and the second closes the column, matching the two
        // startReusableNode calls.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
