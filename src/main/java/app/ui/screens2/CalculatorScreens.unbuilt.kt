package app.ui.screens2

import A6.g0_2
import B.r_2
import B.y0_2
import B.y_2
import D0.p
import L0.C_2
import L0.L_2
import O.X0_2
import O.n1_2
import O.o1_2
import R.U0_2
import R.U_2
import R.a0_2
import R.m_2
import R.q_2
import S3.w_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import d0.o_2
import k0.T_2
import k0.x_2
import app.ui.components.StatCards
import app.ui.ErrorInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.puzzle.state.PlanetTile
import app.puzzle.state.MigrationContainer
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.components.ButtonBack
import app.ui.components.StatCells
import app.theme.ColorPalette
import app.numorder.UserActions
import app.level.LevelStats
import app.progress.ProgressStats
import app.R
import app.games.ListItem
import app.ui.BonusPanelEvents
import app.ui.components.AppButton
import app.ui.header.ScreenTitle
import app.ui.modifiers.shimmerEffect
import app.ui.ItemModel
import app.ui.text.ScreenSubtitle
import app.ui.theme.BackgroundColor
import app.ui.theme.CalculatorColor
import app.ui.theme.CrystalColor
import app.ui.theme.IncomeColor
import app.ui.theme.MagicColor
import app.ui.theme.PrimaryTileColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SecondaryTileColor
import app.ui.theme.TertiaryTileColor
import app.ui.theme.TextColor
import app.ui.transition.SharedTransitionButton
import app.priromex.board.BoardEvent
import app.priromex.board.Cell
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.collections.listOf
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.paint
import app.ui.ZoneUiState
import app.flow.dispatch.UiEvent2
import app.priromex.board.UiState2
import app.uistate.UiState2 as FeatureUiState
import app.compose.screen.ArchetypeCards
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ArchetypeWidgets
import app.compose.screens.UiDescription
import app.ui.header.HeaderCard
import app.ui3.UiUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.screens.drawTitleResource
import app.ui.EventListener
import app.ui.GameScreenLambda
import app.selbevex.ui.NavigationTarget
import app.ui.components.AnimatedPrimaryButton
import app.ui.lambdas.GridContentLambda
import app.billing.Builders
import kotlinx.coroutines.suspendCancellableCoroutine
import B.B_2
import O.C0_2
import O.D0_2
import O.s0_2
import android.content.Context
import app.products.ClickCallbackAction
import defaults.InstructionsDefaults
import devices.DeviceIds
import app.selbevex.dispatch.EventHandler
import instructions.EventLambda
import instructions.RecomposeBlock
import app.ui.ActionButtonLambda
import app.ui.ComposableWrapperLambda
import app.ui.ModifierContentRecomposer
import recompose.StyledTextRecomposer
import steps.CalendarItem
import steps.showLabeledText
import topbar.showTopBar
import transitions.ContentTransitionDefaults
import app.screens.ContentTransitionSpec
import k0.J_2
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import app.compose.screens.UiDescriptionScreen
import app.events.MainScreenEventHandler
import app.home.MainBottomBar
import app.home.MainScreenState
import app.home.ScreenContent
import app.popup.AnchorPositionProvider
import app.popup.PopupAnchor
import app.compose.screens.FeatureItem
import app.selbevex.ui.LifecycleEventHandler
import uistate.UiState2 as TutorialUiState2
import android.support.v4.media.session.a_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import chart.ChartItem
import app.stats2.Cell as StatsCell
import app.login2.LoginUiState
import app.ui.option.Gender
import app.ui.option.GenderEvent
import app.ui.common.ScreenHeader
import app.ui.texts.TitledText
import app.puzzle.state.PlaygroundState
import kotlin.random.Random
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import components.BackHandler
import components.LoadingOverlay
import components.StatusOverlay
import dispatch.GameEvent
import app.game.state.CellStatus
import game.GameUiState
import app.game.state.NumberCell
import grid.DashboardGridCell
import grid.NumberGridCell
import grid.drawGridLayout
import grid.drawSpacedGridLayout
import lifecycle.ObserveLifecycle
import modifiers.resetGraphicsLayer
import puzzle.UiState2 as PuzzleUiState2
import theme.DigitFontFamily
import widgets.HeaderBar

/*
 * Screen composables: a clickable spacer, the sign-in form, the prompt text with a tappable link
 * and a gradient banner.
 */
object CalculatorScreens {

    /**
     * Keeps two text states and two Boolean states local to the form, and the submit lambda hands
     * the two strings to onSubmit. Parameter groups are onSecondaryAction in bits 1-3, onSubmit
     * 4-6, onPromptClick 7-9, onIconClick 10-12, onDismissError 13-15 and errorInfo 16-18.
     */
    fun loginForm(
        onSecondaryAction: () -> Unit,
        onSubmit: (String, String) -> Unit,
        onPromptClick: () -> Unit,
        onIconClick: () -> Unit,
        onDismissError: () -> Unit,
        errorInfo: ErrorInfo?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-378428776)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changedInstance(onSecondaryAction)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onSubmit)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onPromptClick)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onIconClick)) 2048 else 1024
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onDismissError)) 16384 else 8192
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or if (composerImpl.changed(errorInfo)) 131072 else 65536
        }
        // Each of the six parameters has a 3-bit group. The checks above put 2, 16, 128, 1024,
        // 8192 or 65536 in a group when h or f returns false. If all six hold that value and no
        // other masked bit is set, dirty and 0x5b6db equals exactly 74898
        // (2+16+128+1024+8192+65536). Only then, and only with B() also true, is O() called
        // instead of building the form.
        if ((dirty and 0x5b6db) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Each of the four states is created only when the slot read back is the sentinel
            // Composer.Empty, and it is then stored with e0. Later passes therefore reuse the same object
            // and its current value. The two strings start empty and the two Booleans start false.
            composerImpl.startReplaceGroup(-1439241544)
            var cached1 = composerImpl.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            if (cached1 === empty) {
                cached1 = mutableStateOf("", policy)
                composerImpl.updateRememberedValue(cached1)
            }
            val mutableState = cached1 as MutableState<String>
            var cached2 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439239976); rememberedValue() }
            if (cached2 === empty) {
                cached2 = mutableStateOf("", policy)
                composerImpl.updateRememberedValue(cached2)
            }
            val mutableState2 = cached2 as MutableState<String>
            var cached3 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439238277); rememberedValue() }
            if (cached3 === empty) {
                cached3 = mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(cached3)
            }
            val mutableState3 = cached3 as MutableState<Boolean>
            var cached4 = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1439236517); rememberedValue() }
            if (cached4 === empty) {
                cached4 = mutableStateOf(false, policy)
                composerImpl.updateRememberedValue(cached4)
            }
            val mutableState4 = cached4 as MutableState<Boolean>
            composerImpl.endReplaceGroup()
            val modifierCompanion = Modifier
            val boxModifier = modifierCompanion.fillMaxSize().statusBarsPadding().navigationBarsPadding()
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(boxModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written when O is true or when the value read back differs from hash;
            // otherwise the write is skipped. Every node below repeats this pattern.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                composerImpl.run { updateRememberedValue(hash); apply(hash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val boxScope = BoxScopeInstance
            val columnModifier = modifierCompanion.wrapContentHeight()
                .verticalScroll(runComposableValue(composerImpl) { rememberScrollState() })
                .imePadding()
            val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) }
            val columnHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterialized = composerImpl.materialize(columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                composerImpl.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
            runComposable(composerImpl) { Spacer(modifierCompanion.height(36f.dp)) }
            runComposable(composerImpl) {
                Image(painterResource(2131165727), null, modifierCompanion.padding(bottom = 50f.dp))
            }
            runComposable(composerImpl) { StatCards.header(stringResource(2131822123)) }
            val spacing = 16f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
            runComposable(composerImpl) { ArchetypeScreens.loginFields(mutableState, mutableState2, mutableState3, mutableState4) }
            val bottomPadding = 24f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(bottomPadding.dp)) }
            val buttonModifier = modifierCompanion.fillMaxWidth().padding(horizontal = spacing.dp)
            // Submit is enabled only when both Boolean states are false and both strings are
            // non-empty. An empty first or second field disables the button.
            val canSubmit = !(mutableState3.value as Boolean) && !(mutableState4.value as Boolean) &&
                (mutableState.value as CharSequence).length > 0 && (mutableState2.value as CharSequence).length > 0
            val buttonText = runComposableValue(composerImpl) { stringResource(2131821412) }
            composerImpl.startReplaceGroup(465760543)
            // The submit lambda captures onSubmit and both text states. It is rebuilt only when
            // the onSubmit group equals 32; otherwise the stored one is reused.
            val submitChanged = (dirty and 0x70) == 32
            var cachedSubmit = composerImpl.rememberedValue()
            if (submitChanged || cachedSubmit === empty) {
                cachedSubmit = LoginActionHandler(onSubmit, mutableState, mutableState2, 0)
                composerImpl.updateRememberedValue(cachedSubmit)
            }
            val submitAction = cachedSubmit as () -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { TextActionButton(buttonModifier, buttonText, enabled = canSubmit, onClick = submitAction) }
            // Only the onSecondaryAction group (bits 1-3) is forwarded to secondaryAction.
            app.ui.screens2.actionButton(onSecondaryAction, composerImpl, dirty and 0xe)
            // This q(true) closes the column node. The icon and prompt below are therefore
            // siblings of the column inside the outer box, which is why they can use boxScope
            // alignment. Each Y must stay paired with exactly one later q(true), or nodes end up
            // under the wrong parent.
            composerImpl.endNode()
            val iconPainter = runComposableValue(composerImpl) { painterResource(2131166151) }
            val iconModifier = modifierCompanion.fillMaxWidth().padding(12f.dp, 20f.dp).clip(CircleShape)
            composerImpl.startReplaceGroup(-1801694460)
            // Same rule for onIconClick: the lambda is rebuilt only when its group equals 2048.
            val iconChanged = (dirty and 0x1c00) == 2048
            var cachedIcon = composerImpl.rememberedValue()
            if (iconChanged || cachedIcon === empty) {
                cachedIcon = ClickCallbackAction(onIconClick, 3)
                composerImpl.updateRememberedValue(cachedIcon)
            }
            val iconAction = cachedIcon as () -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { Image(iconPainter, null, iconModifier.clickable(onClick = iconAction)) }
            val promptModifier = with(boxScope) { modifierCompanion.align(Alignment.BottomEnd) }.padding(bottom = bottomPadding.dp)
            val promptPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val promptHash = composerImpl.compoundKeyHash
            val promptLocalMap = composerImpl.currentCompositionLocalMap
            val promptMaterialized = composerImpl.materialize(promptModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(promptPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(promptLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != promptHash) {
                composerImpl.run { updateRememberedValue(promptHash); apply(promptHash, setHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(promptMaterialized, setModifier)
            composerImpl.startReplaceGroup(465777317)
            // Same rule for onPromptClick: the lambda is rebuilt only when its group equals 256.
            val promptChanged = (dirty and 0x380) == 256
            var cachedPrompt = composerImpl.rememberedValue()
            if (promptChanged || cachedPrompt === empty) {
                cachedPrompt = ClickCallbackAction(onPromptClick, 4)
                composerImpl.updateRememberedValue(cachedPrompt)
            }
            val promptAction = cachedPrompt as () -> Unit
            composerImpl.endReplaceGroup()
            clickableText(promptAction, composerImpl, 0)
            composerImpl.endNode()
            composerImpl.startReplaceGroup(-1801688684)
            // A null errorInfo shows no dialog, but the surrounding U/q(false) group is still
            // opened and closed.
            if (errorInfo != null) {
                runComposable(composerImpl) {
                    ClosableDialog(modifierCompanion.fillMaxWidth().padding(spacing.dp), errorInfo.title, errorInfo.message, onDismissError)
                }
            }
            composerImpl.endReplaceGroup()
            // The q(false) before this line ends the group around the error dialog, and this
            // q(true) closes the outer box.
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> loginForm(onSecondaryAction, onSubmit, onPromptClick, onIconClick, onDismissError, errorInfo, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Inserts linkText into the formatted prompt, styles and annotates the linkText range, and
     * passes the text a handler built from annotated, linkText and onLinkClick.
     */
    fun clickableText(onLinkClick: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(1098346378)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changedInstance(onLinkClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The test passes only when bit 1 is set and bits 0 and 3 are clear, for example dirty = 2
        // after h returned false. A value of 4 fails it.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val linkText = runComposableValue(composerImpl) { stringResource(2131821972) }
            val formatArgs = arrayOf<Any>(linkText)
            val fullText = runComposableValue(composerImpl) { stringResource(2131820993, *formatArgs) }
            val builder = AnnotatedString.Builder()
            builder.append(fullText)
            // If linkText does not occur in fullText, start is -1 and end is linkText.length - 1,
            // and both reach the span and annotation calls unchanged. For example, fullText "Read
            // our terms" with linkText "terms" gives start 9 and end 14.
            val start = fullText.indexOf(linkText)
            val end = linkText.length + start
            builder.addStyle(
                SpanStyle(color = ColorPalette.accent, textDecoration = TextDecoration.Underline),
                start, end
            )
            builder.addStringAnnotation(linkText, linkText, start, end)
            val annotated = builder.toAnnotatedString()
            val textModifier = Modifier.wrapContentHeight().padding(horizontal = 24f.dp)
            val textStyle = composerImpl.consume(LocalTypography).labelLarge.copy(
                color = ColorPalette.secondaryText, textAlign = TextAlign.Center
            )
            composerImpl.startReplaceGroup(1322849709)
            // The cached handler captures annotated, linkText and onLinkClick. It is rebuilt when
            // the onLinkClick group holds 4, or when f reports annotated or linkText as changed.
            val invalid = ((dirty and 0xe) == 4) or (composerImpl.changed(annotated) or composerImpl.changed(linkText))
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = TextClickChecker(annotated, linkText, onLinkClick, 1)
                composerImpl.updateRememberedValue(cached)
            }
            val onClick = cached as (Int) -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { ClickableText(annotated, textModifier, textStyle, onClick = onClick) }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> clickableText(onLinkClick, c, updateChangedFlags(changed or 1)) }
        }
    }



    /**
     * Tracks modifier in bits 1-3, onClick in bits 4-6 and enabled in bits 7-9 of changed. A group
     * that is already non-zero in changed is used as given.
     */
    fun actionButton(changed: Int, composer: m_2, modifier: o_2, onClick: () -> Unit, enabled: Boolean) {
        val composerImpl = composer as q_2
        composerImpl.W(2111672474)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(onClick)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.g(enabled)) 256 else 128
        }
        // When all three checks return false, dirty is 2|16|128 = 146, and bit 0 must also be
        // clear. Any group holding 4, 32 or 256 sends execution to the else branch.
        if ((dirty and 0x93) == 146 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val sizedModifier = androidx.compose.foundation.layout.c_2.m(modifier, M.A_2.a, M.A_2.b)
            val clickableFactory = M.i_2(onClick, enabled)
            B.e_2.b(composerImpl, d0.a_2.b(sizedModifier, p.g, clickableFactory))
        }
        val scope = composerImpl.s()
        if (scope != null) {
            // The stored object receives the incoming changed value, not dirty, together with the
            // same three parameters.
            scope.d = M.f_2(modifier, onClick, enabled, changed)
        }
    }

    /**
     * A 64-high banner holding a gradient fill, an image aligned by Alignment.TopEnd, and a row with the
     * icon, title and subtitle taken from challengeSource.
     */
    fun infoBanner(challengeSource: ChallengeSource, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        composerImpl.W(-932467080)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.f(challengeSource)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val modifierCompanion = d0.l_2.a
            val bannerModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 64f),
                24f, 0.0f, 2
            )
            val boxPolicy = r_2.e(d0.b_2.a, false)
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = d0.a_2.d(composerImpl, bannerModifier)
            val constructor = C0.j.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = C0.j.f
            R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = C0.j.e
            R.d_2.T(composerImpl, localMap, setLocalMap)
            val setHash = C0.j.g
            if (composerImpl.O || composerImpl.K() != hash) {
                com.google.android.recaptcha.internal.a_2.v(hash, composerImpl, hash, setHash)
            }
            val setModifier = C0.j.d
            R.d_2.T(composerImpl, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            // The gradient runs from x_2.g to the source's own color.
            val gradientColors = arrayOf(x_2(x_2.g), x_2(challengeSource.color))
            r_2.a(
                androidx.compose.foundation.a_2.a(fillModifier, V1.d_2.q(kotlin.collections.C_2.h(gradientColors)), null, 6),
                composerImpl, 0
            )
            val imageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), d0.b_2.c)
            u0.h_2.a(w_2.n0(2131165723, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val rowPolicy = y0_2.b(B.l_2.a, d0.b_2.o, composerImpl, 0)
            val rowHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = d0.a_2.d(composerImpl, rowModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            R.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
            R.d_2.T(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != rowHash) {
                com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            R.d_2.T(composerImpl, rowMaterialized, setModifier)
            val rowScope = B.C0_2.a
            val centerVertically = d0.b_2.p
            val startPadding = 16f
            val iconModifier = androidx.compose.foundation.layout.a_2.n(
                rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 0.0f, 0.0f, 14
            )
            val iconPainter = w_2.n0(challengeSource.iconRes, composerImpl, 0)
            val contentColor = x_2.c
            u0.h_2.a(
                iconPainter, null, iconModifier, null, null, 0.0f,
                k0.o_2(
                    contentColor, 5,
                    if (Build.VERSION.SDK_INT >= 29) k0.p.a.a(contentColor, 5)
                    else PorterDuffColorFilter(T_2.I(contentColor), T_2.L(5))
                ),
                composerImpl, 1572920, 56
            )
            val titleModifier = rowScope.b(
                androidx.compose.foundation.layout.a_2.n(rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 0.0f, 0.0f, 14),
                1.0f, true
            )
            val title = UiUtils.string(composerImpl, challengeSource.titleRes)
            val typography: U0_2 = o1_2.a
            X0_2.b(
                title, titleModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                (composerImpl.k(typography) as n1_2).i, composerImpl, 384, 3072, 57336
            )
            val subtitleModifier = androidx.compose.foundation.layout.a_2.l(
                rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 2
            )
            val subtitleStyle = L_2.a(
                (composerImpl.k(typography) as n1_2).g, 0L, u0.e_2.b0(20), null, null, 0L, null, 0, 0L, null, null, 16777213
            )
            X0_2.b(
                challengeSource.subtitle, subtitleModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, subtitleStyle, composerImpl, 384, 3072, 57336
            )
            // The first q(true) closes the row and the second closes the banner box.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = A5.d_2(changed, 1, challengeSource)
        }
    }

    @Composable
    fun showGameLayout(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    UiUtils.LaunchedEffectForSingleEvents { onEvent.sendSingleEvent(it) }
    ArchetypeScreens.BurstHandler(false) { onEvent.sendSingleEvent(UiEvent2.BurstFinished) }

    // Background image painted behind the whole screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .paint(
                painter = painterResource(id = R.drawable.background_building),
                contentScale = ContentScale.Crop
            )
    ) {
        // Emitted first, so the header and board draw on top of it.
        ProfileCard(uiState, onEvent)

        HeaderCard(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 120.dp),
            uiState.walletAddress
        )

        // Column starts at the same 120dp as the header, and the 64dp spacer plus 12dp board
        // padding place the board 196dp below the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 120.dp, end = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(64.dp))

            ArchetypeScreens.PriroMexBoardView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp),
                state = uiState.board,
                gridSize = 2,
                availableTiles = uiState.availableTiles
            ) {
                ArchetypeScreens.BoardControls(uiState, onEvent)
            }
        }
    }
    // Overlays drawn above the layout
    if (uiState.showCongratulation) {
        ArchetypeWidgets.CongratulationSection()
    }
    if (uiState.showNameDialog) {
        ArchetypeWidgets.NameInputDialog()
    }
    }

    @Composable
    fun showColoredLabel(
    modifier: Modifier,
    idRes: Int,
    background: Color,
    labelColor: Color,
    textColor: Color = background
    ) {
    // Modifier order builds a halo: a 20% alpha fill, a 6dp ring, then the solid pill capped at
    // 120dp wide with 8dp text padding.
    Text(
        text = UiUtils.stringResource(idRes),
        modifier = modifier
            .background(textColor.copy(alpha = 0.2f), MaterialTheme.shapes.large)
            .padding(6.dp)
            .background(background, MaterialTheme.shapes.large)
            .sizeIn(maxWidth = 120.dp)
            .padding(8.dp),
        color = labelColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
    )
    }

    @Composable
    fun showLockedCell(
    modifier: Modifier,
    cellIndex: Int,
    isPortrait: Boolean,
    onClick: () -> Unit
    ) {
    // In portrait nothing is emitted, neither the strip nor the clickable label.
    if (isPortrait) return

    // Gradient strip behind the locked label
    Box(
        modifier = modifier
            .height(100.dp)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        ColorPalette.Orange
                    )
                )
            )
    )
    // Row reuses the caller's modifier and the same 24/16dp outer padding as the gradient Box, so
    // the label sits over the strip.
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .background(ColorPalette.DarkPurpleBackground, shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_lock),
            contentDescription = "lock icon",
            modifier = Modifier
                .padding(4.dp)
                .wrapContentSize()
        )
        // cellIndex is passed straight through as a string resource id.
        Text(
            text = UiUtils.stringResource(cellIndex),
            color = ColorPalette.Orange,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    }

    @Composable
    fun showZoneButton(
        zone: ZoneUiState,
        isUnlocked: Boolean,
        onClick: () -> Unit
    ) {
    val colors = if (isUnlocked) zone.unlockedColors else zone.lockedColors
    val shape = MaterialTheme.shapes.medium
    val label = UiUtils.stringResource(zone.titleRes)
    val style = MaterialTheme.typography.bodyLarge

    // Fixed 48dp height with wrapContentHeight last centres the text vertically inside the button;
    // clip before clickable keeps the press ripple inside the rounded shape.
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colors.containerColor, shape)
            .border(
                width = 1.dp,
                color = if (isUnlocked) Color.Transparent else colors.contentColor,
                shape = shape
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .wrapContentHeight(),
        color = colors.contentColor,
        textAlign = TextAlign.Center,
        style = style
    )
    }


    @Composable
    fun showFeatureCard(uiState: FeatureUiState, onEvent: ViewModelEventAdapter) {
    val titleLink = UiUtils.stringResource(2131822068)
    val description = UiUtils.stringResource(2131821571)
    val features = listOf(
        ArchetypeWidgets.firstFeature(),
        ArchetypeWidgets.secondFeature(),
        ArchetypeWidgets.thirdFeature()
    )
    // Arguments are positional; their order must match the UiDescription constructor.
    val ui = UiDescription(
        uiState.title,
        R.drawable.preview_app,
        titleLink,
        description,
        features,
        uiState.amount,
        2131821983,
        uiState.current,
        uiState.total,
        true
    )
    // Lambda order maps to StartGame, ConnectWallet, ShowNameDialog; swapping them rewires the
    // card's actions.
    ArchetypeCards.FeatureCard(
        ui,
        { onEvent.sendSingleEvent(UiEvent2.StartGame) },
        { onEvent.sendSingleEvent(UiEvent2.ConnectWallet) },
        { onEvent.sendSingleEvent(UiEvent2.ShowNameDialog) }
    )
    }

    @Composable
    fun AnchoredPopup(anchor: PopupAnchor, alignment: Alignment, content: @Composable () -> Unit) {
        // The position provider is rebuilt only when the alignment or the anchor changes;
        // otherwise the same instance is reused across recompositions.
        val positionProvider = remember(alignment, anchor) { AnchorPositionProvider(alignment, anchor) }
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(clippingEnabled = false),
            content = content
        )
    }

    @Composable
    fun TutorialScreen(uiState: TutorialUiState2, onEvent: ViewModelEventAdapter) {
        // UiDescription takes its arguments by position, so their order must match its
        // declaration.
        UiDescriptionScreen(
            UiDescription(
                uiState.title,
                2131166772,
                stringResource(2131821723),
                stringResource(2131820921),
                listOf(
                    FeatureItem(painterResource(2131166814), stringResource(2131821821), stringResource(2131821822)),
                    FeatureItem(painterResource(2131166042), stringResource(2131821072), stringResource(2131821073)),
                    FeatureItem(painterResource(2131166816), stringResource(2131821831), stringResource(2131821832))
                ),
                uiState.timeMillis,
                2131821983,
                uiState.currentIndex,
                uiState.count,
                true
            ),
            { onEvent.onCustomizeClick() },
            { onEvent.onKnowMoreClick() },
            { onEvent.onCloseClick() }
        )
    }


    @Composable
    fun HomeScreen(
        uiState: GameUiState,
        onEvent: EventHandler
    ) {
        // Sends GameStart on every resume, including returning from the background.
        ObserveLifecycle(
            onResume = {
                onEvent(GameEvent.GameStart)
            }
        )
        BackHandler(false) {
            onEvent(GameEvent.GameStart)
        }
        // Main container
        Box(modifier = Modifier.fillMaxSize()) {
            // Content area
            Column(
                modifier = B.e_2.m(Modifier.fillMaxSize())
                    .paint(painterResource(2131165754), contentScale = A0.o_2.a),
                horizontalAlignment = d0.b_2.w,
                verticalArrangement = B.l_2.b
            ) {
                UserCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = d0.b_2.b
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawGridLayout(
                    B.B_2.b(Modifier)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2,
                    uiState.gridState,
                    null,
                    null,
                ) { item ->
                    NumberGridCell(item, uiState, onEvent)
                }
            }

            // Loading indicator
            if (uiState.isLoading) {
                // Declared after the content so it draws on top of it.
                LoadingOverlay()
            }
        }
    }

    @Composable
    fun NumberDisplay(
        modifier: Modifier = Modifier,
        number: NumberCell,
        index: Int,
        isNewDigit: Boolean,
        onDigitClick: () -> Unit = {},
    ) {
        p2.c_2.i()
        // Returns before the remember calls, so an Empty cell keeps no flip state and a cell
        // leaving Empty starts fresh.
        if (number.status == CellStatus.Empty) {
            return
        }
        // Cell image for the current status
        val resId = when (number.status.ordinal) {
            0, 2 -> 2131166764
            3 -> 2131166763
            else -> 2131166762
        }

        val drawResId = remember { mutableIntStateOf(resId) }
        val targetResId = remember { mutableIntStateOf(resId) }
        val isRevealed = remember { mutableStateOf(false) }
        val animation = remember { Animatable(0f) }

        // Flip the shown image over to the new one whenever it changes
        LaunchedEffect(resId) {
            // Set the target first so the lower layer already shows the new image while the old
            // one turns away.
            targetResId.intValue = resId
            isRevealed.value = true
            // At -90 degrees the old image is edge-on and invisible, so swapping it next causes no
            // visible jump.
            animation.animateTo(-90f, tween(500))
            drawResId.intValue = resId
            isRevealed.value = false
            // Reset only after the rotating layer is hidden, so the snap back to 0 is never drawn.
            animation.snapTo(0f)
        }

        // Only a Close cell that is the new digit reacts to taps.
        val clickEnabled = number.status == CellStatus.Close && isNewDigit
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .composed {
                    // No ripple is drawn, and each cell gets its own remembered interaction
                    // source.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = clickEnabled,
                        onClick = onDigitClick
                    )
                }
                .resetGraphicsLayer(),
            contentAlignment = d0.b_2.e
        ) {
            // Lower layer always shows the target image and is revealed as the upper layer flips.
            Image(
                painter = painterResource(targetResId.intValue),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = A0.o_2.a
            )

            if (isRevealed.value) {
                // Rotates about the X axis, from 0 down to -90 degrees, during a flip.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(drawResId.intValue),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer { rotationX = animation.value },
                        contentScale = A0.o_2.a
                    )
                }
            } else {
                Image(
                    painter = painterResource(drawResId.intValue),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = A0.o_2.a
                )
            }

            // A Close cell keeps its value hidden; an Incorrect cell shows it in red, others in
            // brown.
            if (number.status != CellStatus.Close) {
                val textColor = when (number.status) {
                    CellStatus.Incorrect -> Color(0xFFDD4A4A)
                    else -> Color(0xFF885E45)
                }
                Text(
                    text = number.value.toString(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.e.copy(
                        fontSize = (if (index > 4) 24 else 33).sp,
                        fontWeight = Q0.A_2.f,
                        fontFamily = DigitFontFamily
                    )
                )
            }
        }
    }

    @Composable
    fun DashboardScreen(
        uiState: PuzzleUiState2,
        onEvent: ViewModelEventAdapter
    ) {
        // Sends Reset on every resume, including returning from the background.
        ObserveLifecycle(
            onResume = {
                onEvent(GameEvent.Reset)
            }
        )
        BackHandler(false) {
            onEvent(GameEvent.Reset)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = B.e_2.m(Modifier.fillMaxSize())
                    .paint(painterResource(2131165739), contentScale = A0.o_2.a),
                horizontalAlignment = d0.b_2.w,
                verticalArrangement = B.l_2.b
            ) {
                ServerInfoCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = d0.b_2.b
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawSpacedGridLayout(
                    B.B_2.b(Modifier)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2,
                    uiState.gridState,
                    null,
                    null,
                ) { item ->
                    DashboardGridCell(item, uiState)
                }

                TileGrid(uiState.tiles, uiState.selection) { index ->
                    onEvent(GameEvent.TileClick(index))
                }
                // Keeps 36dp clear below the tile grid.
                Spacer(modifier = Modifier.height(36.dp))
            }

            // Loading indicator
            if (uiState.isLoading) {
                LoadingOverlay()
            }

            // Status overlay
            if (uiState.showStatus) {
                // Declared last so it draws above both the content and the loading overlay.
                StatusOverlay()
            }
        }
    }


    @Composable
    fun BackHeader(
        onBackClick: () -> Unit,
        title: String?
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.background)
                .padding(start = 12.dp, top = 4.dp, end = 24.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Back button
            ButtonBack(onClick = onBackClick)

            // Page title
            if (!title.isNullOrEmpty()) {
                // The weighted spacer pushes the label and title to the end of the row. It exists only
                // when a title is shown, so with no title the back button stands alone.
                Spacer(Modifier.weight(1f))

                Text(
                    text = stringResource(R.string.back),
                    color = ColorPalette.onBackground,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(4.dp))
                // The title is capped at 180.dp wide so a long title cannot crowd the back button.
                Text(
                        text = title,
                        modifier = Modifier
                            .sizeIn(maxWidth = 180.dp),
                        color = ColorPalette.primary,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )

            }
        }
    }


    /**
     * Action codes sent from this card: 3 from the action button, 0 from the planet count, 1 from the
     * stat pair. The duration label sends nothing.
     */
    @Composable
    fun ServerInfoCard(
        info: MigrationContainer,
        onEvent: ViewModelEventAdapter
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .height(80.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            StatCells.ActionButton(onClick = { onEvent.dispatch(3) })

            // Shows progress as current over total, for example "3/8".
            StatCells.StatCell(
                modifier = Modifier.clickable { onEvent.dispatch(0) },
                title = stringResource(R.string.number_of_planets),
                value = "${info.current}/${info.total}"
            )

            StatCells.StatPair(
                Modifier.clickable { onEvent.dispatch(1) },
                info.primaryStat,
                info.secondaryStat
            )

            StatCells.DurationLabel(info.duration)
        }
    }


    /**
     * Here the action button sends 1 and the stat pair sends 2. The planet count and the duration
     * label are not clickable.
     */
    @Composable
    fun ProfileCard(stats: LevelStats, profile: ViewModelEventAdapter) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .height(80.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            StatCells.ActionButton(onClick = { profile.dispatch(1) })

            StatCells.StatCell(
                title = stringResource(R.string.number_of_planets),
                value = "${stats.current}/${stats.total}"
            )

            StatCells.StatPair(
                Modifier.clickable { profile.dispatch(2) },
                stats.primaryStat,
                stats.secondaryStat
            )

            StatCells.DurationLabel(stats.duration)
        }
    }


    /**
     * Unlike the other cards, the spacing is fixed at 12.dp rather than spread out, and no duration is
     * shown. Codes sent are 1, 2 and 3, left to right.
     */
    @Composable
    fun UserCard(progress: ProgressStats, user: UserActions) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .height(80.dp)
        ) {

            StatCells.ActionButton(onClick = { user.dispatch(1) })

            Spacer(Modifier.width(12.dp))

            StatCells.StatCell(
                modifier = Modifier.clickable { user.dispatch(2) },
                title = stringResource(R.string.number_of_planets),
                value = "${progress.current}/${progress.total}"
            )

            Spacer(Modifier.width(12.dp))

            StatCells.StatPair(
                Modifier.clickable { user.dispatch(3) },
                progress.primaryStat,
                progress.secondaryStat
            )
        }
    }

    /**
     * Card with an image, from a URL or a resource, and a heading, title, optional price and start
     * button laid over its bottom edge.
     */
    @Composable
    fun ProductCard(
        headerRes: Int,
        buttonTextRes: Int,
        productUi: ListItem,
        onStart: (ListItem) -> Unit
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (!productUi.imageUrl.isNullOrEmpty()) {
                // Starts true and is cleared by both onSuccess and onError, so the shimmer ends
                // whether or not the load works.
                var startTransition by remember { mutableStateOf(true) }
                // Placeholder effect stays until the image has loaded or failed
                val animatedModifier =
                    if (startTransition) Modifier.shimmerEffect() else Modifier
                val imageRequest = ImageRequest.Builder(LocalContext.current).apply {
                    data(productUi.imageUrl)
                    // The URL itself is the memory and disk cache key, so cards with the same URL
                    // share one cached image.
                    memoryCacheKey(productUi.imageUrl)
                    diskCacheKey(productUi.imageUrl)
                    diskCachePolicy(CachePolicy.ENABLED)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    crossfade(true)
                }.build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "game image",
                    modifier = animatedModifier
                        .height(260.dp)
                        .fillMaxWidth(),
                    error = painterResource(productUi.imageRes!!),
                    onSuccess = { startTransition = false },
                    onError = { startTransition = false },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Used when imageUrl is null or empty. imageRes must be non-null, and unlike the
                // loaded image this one has no fixed 260 dp height.
                Image(
                    painter = painterResource(productUi.imageRes!!),
                    contentDescription = "game image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            // A 120 dp fade at the bottom of the image, from transparent to BackgroundColor, so
            // the text block below blends in.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, BackgroundColor.copy(alpha = 0.7f), BackgroundColor)
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
            // Same gradient behind the text, drawn over the bottom of the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, BackgroundColor.copy(alpha = 0.7f), BackgroundColor)
                        )
                    )
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(
                    text = stringResource(headerRes),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = 4.dp),
                    color = TextColor,
                    style = MaterialTheme.typography.headlineSmall
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A title resource wins over the plain title text
                    val title = productUi.titleRes?.let { stringResource(it) } ?: productUi.title.orEmpty()
                    Column {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .width(156.dp),
                            color = TextColor,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                        // No price line is shown when priceRes is null.
                        productUi.priceRes?.let {
                            Text(
                                text = stringResource(it),
                                modifier = Modifier.width(156.dp),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The whole productUi is passed back, not just an id.
                    AppButton(
                        modifier = Modifier.wrapContentSize(),
                        backgroundColor = Color(0xFF31594A),
                        borderColor = Color(0xFF0AFF30),
                        contentColor = Color(0xFF0AFF30),
                        text = stringResource(buttonTextRes),
                        onClick = { onStart(productUi) }
                    )
                }

            }
        }
    }

    /**
     * Round board cell. Its color follows the tile state, and it sends CellClick with its position
     * when clickable.
     */
    @Composable
    fun GameCell(
        modifier: Modifier = Modifier,
        position: Pair<Int, Int>,
        cell: Cell,
        isVisibleBackground: Boolean,
        isHighlighted: Boolean,
        onEvent: (BoardEvent) -> Unit
    ) {

        // A disappeared cell emits nothing and returns before animateColorAsState, so it keeps no
        // color animation state; if the cell shows again, its color starts fresh.
        if (cell.state == Cell.TileState.DISAPPEARED) return


        val backgroundRes by animateColorAsState(
            targetValue = when (cell.state.ordinal) {
                1 -> PrimaryTileColor
                2 -> SecondaryTileColor
                3 -> TertiaryTileColor
                else -> BackgroundColor
            },
            animationSpec = tween(durationMillis = if (isVisibleBackground) 0 else 600, easing = LinearEasing),
            label = "cell background"
        )

        // Only basic tiles react to clicks, and only while highlighted
        val highlight = cell.state == Cell.TileState.BASIC && isHighlighted

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundRes, CircleShape)
                .clip(CircleShape)
                .clickable(enabled = highlight, onClick = { onEvent(BoardEvent.CellClick(position)) })
        ) {
            Image(
                painterResource(cell.icon),
                contentDescription = "game item",
                modifier = Modifier
                    .fillMaxSize(fraction = 0.85f)
                    .align(Alignment.Center),
            )
        }
    }


    @Composable
    fun SurfaceWithContent(metadata: NavigationTarget, navigator: (Any?) -> Unit) {
        BottomAppBar(
            containerColor = ColorPalette.surface,
            tonalElevation = 0.dp,
            contentPadding = PaddingValues(0.dp),
            content = GameScreenLambda(4, metadata, navigator)
        )
    }


    /** Shows the planet's number with an animated content transition. */
    fun planetNumber(modifier: o_2?, planet: PlanetTile, animateUp: Boolean, composer: m_2?, changed: Int) {
        val composerImpl = composer as q_2
        composerImpl.W(1979384143)
        // The modifier slot is always marked with 6 and is never compared. Only planet (mask 0x70) and
        // animateUp (mask 0x380) are checked.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(planet)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.g(animateUp)) 256 else 128)
        }
        val usedModifier: o_2?
        if ((dirty and 0x2db) == 146 && composerImpl.B()) {
            composerImpl.O()
            usedModifier = modifier
        } else {
            val modifierCompanion = d0.l_2.a
            val contentAlignment = d0.b_2.e
            val boxModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
                1.0F,
                false
            )
            val boxPolicy = r_2.e(contentAlignment, false)
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val composedModifier = d0.a_2.d(composerImpl, boxModifier)
            val nodeFactory = C0.j.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            R.d_2.T(composerImpl, boxPolicy, C0.j.f)
            R.d_2.T(composerImpl, localMap, C0.j.e)
            val setCompoundKeyHash = C0.j.g
            if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
            }
            R.d_2.T(composerImpl, composedModifier, C0.j.d)
            val image = planet.image
            composerImpl.U(1631192355)
            var rememberedValue = composerImpl.K()
            // The transition spec is rebuilt only when animateUp's bits read 256 or nothing is stored
            // yet. Otherwise the stored instance is reused.
            if ((dirty and 0x380) == 256 || rememberedValue === R.l_2.a) {
                rememberedValue = ContentTransitionSpec(animateUp, 0)
                composerImpl.e0(rememberedValue)
            }
            val transitionSpec = rememberedValue as Function1<*, *>
            composerImpl.q(false)
            u.g_2.a(image, null, transitionSpec, null, "number", null, ContentTransitionDefaults.numberContent, composerImpl, 1597440, 42)
            composerImpl.q(true)
            // Once the body has run, the recompose block receives modifierCompanion rather than the
            // caller's modifier.
            usedModifier = modifierCompanion
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = ComposableWrapperLambda(usedModifier, planet, animateUp, changed, 4)
        }
    }
}

fun actionButton(onClick: () -> Unit, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-39883592)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val text = runComposableValue(composerImpl) { stringResource(2131821078) }
        val textStyle = (composerImpl.consume(LocalTypography)).labelLarge
        val color = ColorPalette.linkColor
        val paddedModifier = Modifier.wrapContentHeight().padding(16f.dp)
        composerImpl.startReplaceGroup(1996528030)
        var rememberedValue = composerImpl.rememberedValue()
        // The click wrapper is rebuilt only when onClick's bits read 4, so an unchanged onClick
        // keeps the same clickable instance.
        if ((dirty and 0xe) == 4 || rememberedValue === Composer.Empty) {
            rememberedValue = ClickCallbackAction(onClick, 2)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val clickAction = rememberedValue as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) {
            Text(text, paddedModifier.clickable(onClick = clickAction), color, textAlign = TextAlign.Center, style = textStyle)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> actionButton(onClick, c, updateChangedFlags(changed or 1)) }
    }
}


// Suspends until the lifecycle has reached STARTED; the observer is always removed afterwards.
suspend fun awaitStarted(owner: Lifecycle) {
    // Returning early keeps the coroutine from suspending when the state has already been reached.
    if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    // The observer is held outside the suspending block so that the finally block can unregister
    // it on resume or on cancellation. It stays null if no observer was ever registered.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = R2.c_2(cont)
            observer = startObserver
            owner.addObserver(startObserver)
        }
    } finally {
        val registered = observer
        if (registered != null) {
            owner.removeObserver(registered)
        }
    }
}

// Draws the shadow mask into a shared bitmap, which is only recreated when it is too small.
fun renderShadowLayer(scope: h0.d_2, radius: Float): k0.g_2 {
    // The bitmap side is twice the radius rounded up, so a radius of 10.3 gives 11 * 2 = 22
    // pixels.
    val size = 2 * Math.ceil(radius.toDouble()).toFloat().toInt()
    var bitmap: k0.g_2? = Builders.cachedBitmap
    var canvas: k0.c_2? = Builders.cachedCanvas

    // A cached bitmap is reused whenever it is at least this size in both directions, so it may be
    // larger than the requested size.
    val newBitmap = bitmap == null || canvas == null || size > bitmap.a.getWidth() || size > bitmap.a.getHeight()
    if (newBitmap) {
        bitmap = k0.T_2.f(size, size, 1)
        Builders.cachedBitmap = bitmap
        canvas = k0.T_2.a(bitmap)
        Builders.cachedCanvas = canvas
    }

    // Both values are non-null at this point, either from the cache or from the branch above.
    bitmap!!
    canvas!!

    // The draw cache is created once and then shared by every call, together with the bitmap and
    // canvas.
    var drawCache = Builders.cachedCache
    if (drawCache == null) {
        drawCache = m0.b_2()
        Builders.cachedCache = drawCache
    }

    val direction = scope.a.getLayoutDirection()
    // The draw size comes from the bitmap's own dimensions, not from the requested size, because a
    // reused bitmap can be larger.
    val intSize = a.a_2.p(bitmap.a.getWidth(), bitmap.a.getHeight())
    val scopeParams = drawCache.a

    // The shared draw parameters are saved here and restored after drawing, so the cache is left
    // as it was found for its other users.
    val oldDensity = scopeParams.a
    val oldDirection = scopeParams.b
    val oldCanvas = scopeParams.c
    val oldSize = scopeParams.d

    scopeParams.a = scope
    scopeParams.b = direction
    scopeParams.c = canvas
    scopeParams.d = intSize

    canvas.l()

    m0.d_2.d0(drawCache, k0.x_2.b, 0L, drawCache.h(), 0f, null, 58)

    m0.d_2.d0(drawCache, k0.T_2.d(4278190080L), 0L, a.a_2.p(radius, radius), 0f, null, 120)

    m0.d_2.w(drawCache, k0.T_2.d(4278190080L), radius, U3.e_2.l(radius, radius), null, 120)

    canvas.s()

    scopeParams.a = oldDensity
    scopeParams.b = oldDirection
    scopeParams.c = oldCanvas
    scopeParams.d = oldSize

    // This returns the shared instance, so the next call draws over the same pixels.
    return bitmap
}

fun ensureNullable(serializer: g9.a_2): g9.a_2 {
    return if (serializer.getDescriptor().c()) serializer else k9.a0_2(serializer)
}

fun lookupLocal(locals: J0.j, key: J0.t_2): Any? {
    return locals.a.get(key) ?: null
}

@Composable
fun AnimatedToggleItem(
    iconRes: Int,
    textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    // The icon tint and the label colour both read this one animated value, so they change in step
    // over the same 100 ms.
    val iconColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary else ColorPalette.onSurface,
        animationSpec = tween(durationMillis = 100),
        label = "color"
    )
    val fontWeight = if (isSelected) Q0.A_2.i else Q0.A_2.g
    // When selected, the background is the primary colour at 10% alpha, and it fades over the same
    // 100 ms as the icon.
    val backgroundColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary.copy(alpha = 0.1f) else k0.x_2.g,
        animationSpec = tween(durationMillis = 100),
        label = "background-color"
    )
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
        verticalArrangement = B.l_2.d,
        horizontalAlignment = d0.b_2.x
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(textRes),
            modifier = Modifier
                .size(32.dp)
                .background(backgroundColor.value, MaterialTheme.shapes.extraSmall),
            contentScale = A0.o_2.b,
            colorFilter = ColorFilter.tint(iconColor.value)
        )
        Text(
            text = stringResource(textRes),
            color = iconColor.value,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = fontWeight)
        )
    }
}


fun instructionsContent(onEvent: EventHandler, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(1070424357)
    // Bits 0xe carry onEvent's state. When they are zero, h() decides between 4 and 2, and later
    // steps compare against 4.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val modifierCompanion = d0.l_2.a
        val paddedModifier = u1.a_2.e(
            B.e_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                    ColorPalette.backgroundColor,
                    T_2.a_3
                )
            ),
            u1.a_2.d(composerImpl)
        )
        val arrangement = B.l_2.b
        val horizontalAlignment = d0.b_2.w
        val columnPolicy = y_2.a(arrangement, horizontalAlignment, composerImpl, 0)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val composedModifier = d0.a_2.d(composerImpl, paddedModifier)
        val nodeFactory = C0.j.b
        composerImpl.Y()
        // When O is set a new node is made from nodeFactory; otherwise h0() reuses the existing
        // one. The setters below run in both cases.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = C0.j.e
        R.d_2.T(composerImpl, localMap, setLocalMap)
        val setCompoundKeyHash = C0.j.g
        // The compound key hash is written only on creation or when the stored value differs.
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, composedModifier, setModifier)
        val title = stringResource(composerImpl, 2131821540)
        composerImpl.U(844826291)
        val eventBits = dirty and 0xe
        val emptyValue = R.l_2.a
        var rememberedValue = composerImpl.K()
        // Each remembered lambda is rebuilt only when onEvent's bits read 4 or the slot holds
        // R.l_2.a. A stable onEvent therefore keeps the same instance. The same rule repeats for
        // the three CalendarItem actions with indexes 1 to 3.
        if (eventBits == 4 || rememberedValue === emptyValue) {
            rememberedValue = EventLambda(onEvent, 0)
            composerImpl.e0(rememberedValue)
        }
        val onBack = rememberedValue as () -> Unit
        // Closes the group opened by U(844826291). Each U() below is paired with a q(false) in the
        // same way.
        composerImpl.q(false)
        showTopBar(null, title, onBack, composerImpl, 0, 1)
        val scrollModifier = u1.a_2.e(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
            u1.a_2.d(composerImpl)
        )
        val spacing = 16f
        // 16 units of horizontal padding apply to the inner column only; the top bar above it
        // spans the full width.
        val paddingModifier = B_2.b(androidx.compose.foundation.layout.a_2.l(scrollModifier, spacing, 0.0F, 2))
        val innerColumnPolicy = y_2.a(arrangement, horizontalAlignment, composerImpl, 6)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.m()
        val innerModifier = d0.a_2.d(composerImpl, paddingModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, innerColumnPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != innerKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(innerKeyHash, composerImpl, innerKeyHash, setCompoundKeyHash)
        }
        R.d_2.T(composerImpl, innerModifier, setModifier)
        X0_2.b(stringResource(composerImpl, 2131821142), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            L_2.a((composerImpl.k(o1_2.a) as n1_2).f, ColorPalette.contentColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
            composerImpl, 0, 0, 65534)
        showLabeledText(R0.r_2.l(modifierCompanion, spacing, composerImpl, 2131820761, composerImpl), null, 0.0F, composerImpl, 0, 6)
        val stepSpacing = 8f
        val firstStep = R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820762, composerImpl)
        val labelWidth = 12f
        // Steps share a 12-unit label width so the text of "1." to "6." lines up. Their string ids
        // run consecutively.
        showLabeledText("1.", firstStep, labelWidth, composerImpl, 390, 0)
        showLabeledText("2.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820763, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("3.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820764, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("4.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820765, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("5.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820766, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("6.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820767, composerImpl), labelWidth, composerImpl, 390, 0)
        // Spacers of 16, 16 and 24 units separate the steps, the highlighted text, the divider and
        // the calendar actions.
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        showHighlightedText(composerImpl, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        s0_2.d(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), 1, InstructionsDefaults.divider, composerImpl, 438, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 24f))
        composerImpl.U(-2079178570)
        var rememberedValue2 = composerImpl.K()
        if (eventBits == 4 || rememberedValue2 === emptyValue) {
            rememberedValue2 = EventLambda(onEvent, 1)
            composerImpl.e0(rememberedValue2)
        }
        val firstAction = rememberedValue2 as () -> Unit
        composerImpl.q(false)
        composerImpl.U(-2079177065)
        var rememberedValue3 = composerImpl.K()
        if (eventBits == 4 || rememberedValue3 === emptyValue) {
            rememberedValue3 = EventLambda(onEvent, 2)
            composerImpl.e0(rememberedValue3)
        }
        val secondAction = rememberedValue3 as () -> Unit
        composerImpl.q(false)
        composerImpl.U(-2079175304)
        var rememberedValue4 = composerImpl.K()
        if (eventBits == 4 || rememberedValue4 === emptyValue) {
            rememberedValue4 = EventLambda(onEvent, 3)
            composerImpl.e0(rememberedValue4)
        }
        val thirdAction = rememberedValue4 as () -> Unit
        composerImpl.q(false)
        CalendarItem(firstAction, secondAction, thirdAction, composerImpl, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        // These two q(true) calls close the inner and outer columns opened by the two Y() calls,
        // innermost first.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The original changed value is captured, not dirty, so the next pass rechecks onEvent
        // itself.
        scope.d = RecomposeBlock(onEvent, changed, 1)
    }
}

fun instructionsScreen(onEvent: EventHandler, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-1000642904)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // Only onEvent's bits are passed on, so the inner function does not call h() on it again.
        instructionsContent(onEvent, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = RecomposeBlock(onEvent, changed, 0)
    }
}

fun styledText(textRes: Int, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(71909743)
    // textRes is compared with d(). The "same" code 2 lets the body be skipped when B() also
    // holds.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.d(textRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0F),
            24f, 0.0F, 2
        )
        val text = stringResource(composerImpl, textRes)
        val color = ColorPalette.labelColor
        val textStyle = L_2.a((composerImpl.k(o1_2.a) as n1_2).m, 0L, 0L, Q0.A_2.f, null, 0L, null, 0, 0L, null, null, 16777211)
        X0_2.b(text, paddedModifier, color, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0, null,
            textStyle, composerImpl, 48, 0, 65016)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = StyledTextRecomposer(textRes, changed, 2)
    }
}

// Chooses the channel implementation for the requested capacity and overflow mode.
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: Int = 1
): X8.f_2 {
    val channel: X8.f_2
    // Capacity -2 takes the capacity held in X8.i_2.b; with a non-default overflow mode it becomes
    // a one-slot X8.r_2 like the other non-default cases.
    if (capacity != -2) {
        // Capacity -1 is the conflated mode, which only accepts the default overflow mode and is
        // built as a one-slot X8.r_2 with mode 2.
        if (capacity != -1) {
            channel = if (capacity != 0) {
                // Int.MAX_VALUE skips the overflow check, so onBufferOverflow has no effect for
                // it.
                if (capacity != Int.MAX_VALUE) {
                    if (onBufferOverflow == 1) X8.f_2(capacity, null) else X8.r_2(capacity, onBufferOverflow, null)
                } else {
                    X8.f_2(Int.MAX_VALUE, null)
                }
            } else {
                // A zero capacity with a non-default overflow mode needs a slot to drop into, so
                // it is raised to one.
                if (onBufferOverflow == 1) X8.f_2(0, null) else X8.r_2(1, onBufferOverflow, null)
            }
        } else {
            if (onBufferOverflow != 1) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            channel = X8.r_2(1, 2, null)
        }
    } else if (onBufferOverflow == 1) {
        channel = X8.f_2(X8.i_2.b, null)
    } else {
        channel = X8.r_2(1, onBufferOverflow, null)
    }
    return channel
}

fun headerLogo(modifier: o_2, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(707189332)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The caller's modifier is clipped before the gradient background is applied, so the
        // gradient follows the clipped shape.
        val clippedModifier = F3.a_2.z(modifier, (composerImpl.k(D0_2.a) as C0_2).b)
        val gradientColors = arrayOf(x_2(T_2.d(4284612493L)), x_2(T_2.d(4281020507L)))
        val colorList: List<*> = kotlin.collections.C_2.h(gradientColors)
        val backgroundModifier = androidx.compose.foundation.a_2.a(
            clippedModifier,
            J_2(colorList, null, 0L, 9187343241974906880L, 0),
            null,
            6
        )
        val columnPolicy = y_2.a(B.l_2.d, d0.b_2.x, composerImpl, 54)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val composedModifier = d0.a_2.d(composerImpl, backgroundModifier)
        val nodeFactory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, C0.j.f)
        R.d_2.T(composerImpl, localMap, C0.j.e)
        val setCompoundKeyHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        R.d_2.T(composerImpl, composedModifier, C0.j.d)

        val logoModifier = androidx.compose.foundation.layout.a_2.n(d0.l_2.a, 0.0F, 0.0F, 0.0F, 4f, 7)
        val logo = w_2.n0(2131166650, composerImpl, 0)
        val contentColor = ColorPalette.contentColor
        // The same string resource serves as the icon's description and the visible title.
        O.K_2.a(logo, stringResource(composerImpl, 2131820858), logoModifier, contentColor, composerImpl, 392, 0)
        X0_2.b(stringResource(composerImpl, 2131820858), null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.k(o1_2.a) as n1_2).n, composerImpl, 0, 0, 65530)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ModifierContentRecomposer(modifier, changed, 7)
    }
}

/**
 * Builds a density from the context's display metrics and font scale,
 * using a linear converter when no converter is found for the scale.
 */
fun createDensity(context: Context): X0.d_2 {
    val fontScale = context.resources.configuration.fontScale
    val converter = Y0.b_2.a(fontScale)
    return X0.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        converter ?: X0.l_2(fontScale)
    )
}
/**
 * Lays out rows × widest-row boxes of equal size, filling the measured area of the modifier.
 */
@Composable
fun CellGrid(
    modifier: Modifier,
    cells: Array<Array<StatsCell>>,
    user_cells: List<StatsCell>,
    level: Float,
    level_complete: PlaygroundState,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable () -> Unit,
) {
    val rows = cells.size
    // The widest row sets the column count, so ragged rows still get a full-width grid. An empty
    // array or all-empty rows give 0 here, and the early return avoids dividing by zero below.
    val columns = cells.maxOfOrNull { it.size } ?: 0
    if (columns == 0 || rows == 0) return

    // Cell size follows the measured grid size
    var gridSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Integer pixel division runs before the dp conversion. 1000px over 3 columns gives 333px per
    // cell, and the leftover pixel is dropped. The size is 0 until onSizeChanged reports, so the
    // first pass draws zero-size cells and recomposes once measured.
    val cellWidth = with(LocalDensity.current) { (gridSize.width / columns).toDp() }
    val cellHeight = with(LocalDensity.current) { (gridSize.height / rows).toDp() }
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Fixed left-to-right so column order stays the same under right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier.onSizeChanged { gridSize = it },
            verticalArrangement = verticalArrangement
        ) {
            repeat(rows) { row ->
                Row(horizontalArrangement = horizontalArrangement) {
                    repeat(columns) { index ->
                        Box(
                            Modifier
                                .size(cellWidth, cellHeight)
                        ) {
                            content()
                        }
                    }
                }
            }
        }
    }

}


/** Accepts non-empty ids that are not in the excluded set. */
fun isValidDeviceId(deviceId: String): Boolean {
    return deviceId.isNotEmpty() && deviceId !in DeviceIds.excludedIds
}

/**
 * A tile shows as selected when it equals selected by ==, so PlanetTile equality decides the
 * highlight. A null selected highlights nothing.
 */
@Composable
fun TileGrid(
    tiles: List<PlanetTile>,
    selected: PlanetTile?,
    onClick: (PlanetTile) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // All tiles sit in one centred Row with no wrapping, each sized to its own image plus 4.dp
        // padding on every side.
        tiles.forEachIndexed { index, tile ->

            Image(
                painter = painterResource(tile.image),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(4.dp)
                    .clickable { onClick(tile) }
                    // The selected tile gets a visible border
                    .border(
                        if (selected == tile) 2.dp else 0.dp,
                        if (selected == tile) ColorPalette.primary else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .onGloballyPositioned {
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}
