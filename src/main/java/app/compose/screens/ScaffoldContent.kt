/*
 * Draws a screen body inside a scaffold's inner padding as one scrollable, full-size column that
 * holds header content, the adhd item, one card per feature, a flexible gap and a full-width
 * action button. ScaffoldContent is passed where a three-argument content lambda is expected, and
 * it receives the padding, the composer and the change flags. It builds the column's layout node
 * directly through the composer and emits the children between the node's start and end, so they
 * become that node's children. onAction and onNext go to the header, and onRetry goes to the
 * button.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.screens

import app.adhd.screens.adhdItem
import app.compose.buttons.ActionText
import app.compose.cards.FeatureCard
import app.compose.header.ScreenContentGlobal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import app.questions.ui.localizedString
import theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.runComposableValue
import androidx.compose.ui.materialize

class ScaffoldContent(
    val state: UiDescription,
    val onAction: () -> Unit,
    val onNext: () -> Unit,
    val onRetry: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
    // With changed 16 and unchanged padding, dirty becomes 18, 18 and 0x5b is 18, so the body is
    // skipped. If the padding changed, dirty is 20, the masked value is 16, and the column is
    // emitted again. With changed 0, dirty is 2 or 4, so the body is never skipped.
    var dirty: Int = changed
    // Bits under mask 0xe describe innerPadding. When the caller leaves them zero, they are filled
    // here with 4 or 2 based on composer.changed(innerPadding), which decides whether the skip check
    // below can pass.
    if ((changed and 0xe) == 0) {
      dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
    }
    // Skips the content when the padding is unchanged and the composer allows skipping.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
      val modifier: Modifier.Companion = Modifier
      // Padding comes first, so the background and the scroll area both sit inside the scaffold's
      // padding. The scroll state is remembered, so the scroll position survives recomposition.
      val columnModifier: Modifier = (
          (
              (
                  modifier.padding(innerPadding)).fillMaxSize(1.0f)
              ).background(AppColors.background, RectangleShape)
          ).verticalScroll(
          runComposableValue(composer) { rememberScrollState() })
      val measurePolicy: MeasurePolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
      val composerImpl: Composer = composer
      val compoundKeyHash: Int = composerImpl.compoundKeyHash
      val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val materialized: Modifier = composer.materialize(columnModifier)
      val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
      // startReusableNode must be paired with the endNode at the end of this branch. On first
      // composition a node is created; after that the existing node is reused, and only the
      // setters below update it.
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
      // The composite key hash is written only when the node is new or the remembered hash
      // differs, so an unchanged hash is not applied again.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
        composerImpl.updateRememberedValue(compoundKeyHash); composerImpl.apply(compoundKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      ScreenContentGlobal(state, onAction, onNext, composer, 8)
      adhdItem(state, composer, 8)
      val spacing = 16f
      runComposable(composer) { Spacer(modifier.height(spacing.dp)) }
      // The fixed-key replace group wraps the loop because the number of emitted children depends
      // on state.features. N features emit N cards, each followed by a 16 dp spacer, and an empty
      // list emits nothing here.
      composerImpl.startReplaceGroup(649832952)
      for (feature: Feature in state.features) {
        FeatureCard(feature.icon, feature.title, feature.description, composer, 8)
        runComposable(composer) { Spacer(modifier.height(spacing.dp)) }
      }
      composerImpl.endReplaceGroup()
      // Weight 1 with fill true gives this spacer the height that the column assigns to weighted
      // children after measuring the others.
      runComposable(composer) { Spacer(with(ColumnScopeInstance) { modifier.weight(1f, true) }) }
      // The button fills the width and has 24 dp of padding on every side.
      val buttonModifier: Modifier = (
          modifier.fillMaxWidth(1.0f)).padding(24f.dp)
      val title: String = localizedString(composer, state.actionButtonText)
      val background: Color = AppColors.background
      // ActionText is handed onRetry rather than onAction, and its label is the action button's
      // text resolved through localizedString.
      ActionText(buttonModifier, title, background, false,
          AppColors.buttonContent, null, null, onRetry, composer, 6, 104)
      composerImpl.endNode()
    }
  }
}
