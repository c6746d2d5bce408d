/*
 * Builds the app's Compose screens and widgets: the sign-in and re-authentication forms, game
 * boards with stat headers, product and picture cards, an instructions page, and small text and
 * image helpers. Screens receive a UI state and an event callback and turn taps into event objects
 * such as LoginEvent.LoginRequest, so state flows down and events flow back up. Several functions
 * drive the Composer by hand. Each opens a restart group, builds a dirty bitmask from its changed
 * flags and skips the body when every input reads unchanged; otherwise it emits layout nodes and
 * remembered values, and it ends by registering updateScope so the runtime can call it again. In
 * those functions every startReplaceGroup needs its endReplaceGroup and every startReusableNode
 * its endNode, in the same nesting order, or slot and node positions go out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.screens2

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.ColorPalette
import androidx.compose.runtime.remember
import app.login2.LoginUiState
import app.login3.EventDispatcher
import com.norririx.selbevex.R
import components.LoadingOverlay
import errors.ErrorInfo
import loginui.LoginEvent
import reauthstate.ReauthenticateUiState
import reauthui.ReauthenticateEvent
import screens.drawInputForm
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextDecoration
import app.auth.events.TextClickChecker
import app.auth2.ComposeUiUtils
import app.compose.runComposable
import app.compose.runComposableValue
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ClosableDialog
import app.login.LoginActionHandler
import app.products.ClickCallbackAction
import app.ui.components.StatCards
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import app.puzzle.state.PlanetTile
import app.puzzle.state.OrbitKingUiState as MigrationContainer
import app.screens.ClickEventHandler
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.components.ButtonBack
import app.ui.components.StatCards as StatCells
import app.ui.components.StatPair
import app.numorder.UserActions
import numorderstate.Pause
import app.priromex.board.UiState2 as LevelStats
import priromex.EventSender
import app.game.state.UiState as ProgressStats
import app.games.ListItem
import components.AppButton
import app.ui.modifiers.shimmerEffect
import app.ui.theme.BackgroundColor
import app.ui.theme.PrimaryTileColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SecondaryTileColor
import app.ui.theme.TertiaryTileColor
import app.ui.theme.TextColor
import app.priromex.board.TileType
import priromex.PositionEventAction
import app.priromex.board.Cell
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Brush
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.collections.listOf
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.draw.paint
import app.ui.ZoneUiState
import uistate.FirstEvent
import uistate.SecondEvent
import uistate.ThirdEvent
import app.priromex.board.UiState2
import uistate.UiState as FeatureUiState
import app.compose.screen.ArchetypeWidgets
import app.compose.screen.PriroMexBoardView
import app.compose.screen.BoardControls
import app.compose.screens.UiDescription
import app.ui.header.HeaderCard
import app.ui3.UiUtils
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import app.selbevex.dispatch.EventHandler
import instructions.EventLambda
import steps.CalendarItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.screens.AnimatedContentItem
import app.screens.ContentTransitionSpec
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.compose.screens.UiDescriptionScreen
import app.popup.AnchorPositionProvider
import app.popup.PopupAnchor
import app.compose.screens.Feature as FeatureItem
import uistate.UiState as TutorialUiState2
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.stats2.Cell as StatsCell
import gamestate.PlaygroundState
import app.games2.MatchFlagGrid
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import components.StatusOverlay
import app.puzzle.state.OnTileClick
import app.game.state.CellStatus
import app.game.state.UiState as GameUiState
import app.game.state.NumberCell
import grid.DashboardGridCell
import grid.NumberGridCell
import app.selbevex.screens.drawGridLayout
import app.selbevex.screens.drawSpacedGridLayout
import lifecycle.ObserveLifecycle
import modifiers.resetGraphicsLayer
import app.puzzle.state.OrbitKingUiState as PuzzleUiState2
import theme.DigitFontFamily
import widgets.HeaderBar
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalShapes
import shared.ListParagraph as showLabeledText
import supportstyle.SupportColors
import common.TopBar
import steps.CalendarItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue


/*
 * Screen composables: a clickable spacer, the sign-in form, the prompt text with a tappable link
 * and a gradient banner.
 */
object CalculatorScreens {

    // Adds the item only if it is not present yet; creates the list when none is given
    fun addUnique(item: Any?, acc: ArrayList<Any?>?): ArrayList<Any?> {
        val list = acc ?: ArrayList()
        // contains compares with equals, so an item equal to one already held is skipped even when
        // it is a different object, and a null item is added once like any other. For example,
        // adding "a" to ["a"] returns that same list unchanged, while adding "b" to null returns a
        // new list ["b"].
        if (!list.contains(item)) list.add(item)
        return list
    }

    // The app's view-model factory, which the activity holds, for a destination's view model; the
    // owner's own factory when the activity has none.
    fun createHiltViewModel(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        // Reading LocalContext through composer.consume, instead of LocalContext.current, lets
        // this plain function, which is not marked @Composable, read the composition local from
        // the Composer it is handed.
        var context = composer.consume(LocalContext)
        // Peels wrappers such as a theme wrapper until an Activity is reached. If the chain ends
        // at a context that is neither a wrapper nor an Activity, the loop stops there and that
        // context is tested instead.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // Returns null when neither the unwrapped context nor the owner implements
        // HasDefaultViewModelProviderFactory, so callers must cope with a missing factory.
        return (context as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    }

    /**
     * Shows one string resource as centered text that calls onClick when tapped. Because clickable
     * comes after padding in the chain, the tappable area is the text itself and leaves out the 16
     * dp padding around it. The same resource id is drawn by actionButton below and is passed as
     * the link text of the re-authentication form.
     */
    @Composable
    fun CenteredActionText(onClick: () -> Unit) {
        Text(
            text = stringResource(2131821078),
            modifier = Modifier.wrapContentSize().padding(16.dp).clickable { onClick() },
            color = ColorPalette.actionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @Composable
    fun HighlightedMessage() {
        val term = stringResource(2131821288)
        // The term is the format argument, so wherever the format string places it, the range
        // found below covers the inserted text. If the format text holds the same characters
        // earlier, indexOf finds that earlier copy instead.
        val message = stringResource(2131820768, term)
        val typography = MaterialTheme.typography
        val annotated = buildAnnotatedString {
            append(message)
            // The span and the annotation start at the first occurrence of the term in the
            // formatted message. For example, a 5-character term at index 10 gives the range 10 to
            // 15.
            val start = message.indexOf(term)
            // The span ends right after the last character of the term.
            val end = term.length + start
            // Only the color, size, weight and style of the term change; the rest of the message
            // keeps the base style given to Text below.
            addStyle(
                SpanStyle(
                    color = ColorPalette.highlight,
                    fontSize = typography.labelLarge.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontStyle = typography.labelLarge.fontStyle
                ),
                start,
                end
            )
            // The annotation uses the term as both tag and value. Nothing in this method reads it
            // back, and plain Text draws the span without reacting to taps on it.
            addStringAnnotation(tag = term, annotation = term, start = start, end = end)
        }
        // The base style is labelLarge in the body-text color, and the span above overrides it
        // inside the term's range, so only the term stands out.
        Text(
            text = annotated,
            style = typography.labelLarge.copy(color = ColorPalette.bodyText)
        )
    }

    /**
     * Passes every argument straight to LazyColumn. Unlike the horizontal variant, modifier has no
     * default here, so callers must always supply one. The default list state is remembered at
     * this call site and survives recomposition.
     */
    @Composable
    fun VerticalLazyList(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    /**
     * Passes every argument straight to LazyRow. Here modifier defaults to Modifier, but
     * horizontalArrangement has no default and must always be given.
     */
    @Composable
    fun HorizontalLazyList(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @Composable
    fun UiStateScreen(
        uiState: LoginUiState,
        onEvent: (Any?) -> Unit
    ) {
        // Each handler is remembered with onEvent as its key, so LoginForm gets the same lambda
        // instance on every recomposition until the callback itself changes. New instances on each
        // pass would make LoginForm see changed arguments and redraw without need. The same holds
        // for the four handlers below.
        val handleBack: () -> Unit = remember(onEvent) {
            {
                onEvent(LoginEvent.BackClicked)
            }
        }

        // The typed email and password go out together in one request.
        val handleSubmit: (String, String) -> Unit = remember(onEvent) {
            { email, password ->
                onEvent(LoginEvent.LoginRequest(email, password))
            }
        }

        val handleForgot: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.ForgotPasswordClicked) }
        }

        val handleRegister: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.SignUpClicked) }
        }

        val handleClear: () -> Unit = remember(onEvent) {
            { onEvent(LoginEvent.ErrorDismissed) }
        }

        // Arguments are passed by name, and LoginForm reorders them for loginForm: forgot-password
        // becomes the secondary text action, sign-up becomes the bottom prompt link, and back
        // becomes the icon tap.
        LoginForm(
            onBack = handleBack,
            onLogin = handleSubmit,
            onForgetPass = handleForgot,
            onSignUp = handleRegister,
            onCloseError = handleClear,
            error = uiState.error
        )
        // The overlay is emitted after the form and takes only the loading flag; the form stays
        // composed whether or not loading is set.
        LoadingOverlay(uiState.loading)
    }

    // The log-in form, drawn by loginForm: the forgot-password link, then the way to sign up
    // instead.
    @Composable
    fun LoginForm(
        onForgetPass: () -> Unit,
        onLogin: (String, String) -> Unit,
        onSignUp: () -> Unit,
        onBack: () -> Unit,
        onCloseError: () -> Unit,
        error: ErrorInfo?
    ) {
        // Passing currentComposer with changed 0 tells loginForm that nothing is known about the
        // arguments. It therefore compares each one against its slot itself before deciding
        // whether to skip.
        loginForm(onForgetPass, onLogin, onSignUp, onBack, onCloseError, error, currentComposer, 0)
    }

    /**
     * The re-authentication screen: the account's email and password are asked again before the
     * account is deleted.
     */
    @Composable
    fun drawGameScreen(uiState: ReauthenticateUiState, onEvent: (Any?) -> Unit) {
        // The three EventDispatcher objects are remembered with onEvent as the key, so
        // drawInputForm receives the same objects across recompositions. The second constructor
        // argument, 0, 1 or 2, sets which dispatcher each one is.
        val onBack = remember(onEvent) { EventDispatcher(onEvent, 0) }
        val onCloseError = remember(onEvent) { EventDispatcher(onEvent, 1) }
        val onForgot = remember(onEvent) { EventDispatcher(onEvent, 2) }
        // The submit lambda casts both values to String before building ReauthenticateRequest, so
        // a value of another type throws ClassCastException. linkRes is the same resource id that
        // CenteredActionText and actionButton show.
        drawInputForm(
            onBack,
            { email, password -> onEvent(ReauthenticateEvent.ReauthenticateRequest(email as String, password as String)) },
            onForgot,
            onCloseError,
            uiState.error,
            titleRes = R.string.reauthenticate_title,
            buttonRes = R.string.confirm,
            linkRes = 2131821078,
        )
        // As on the sign-in screen, the loading overlay follows the form and receives only the
        // loading flag.
        LoadingOverlay(uiState.loading)
    }
    /**
     * Draws the sign-in screen straight through the Composer. A full-screen box, inset from the
     * status and navigation bars, holds a centered, scrolling column: header image, title, input
     * fields, submit button and secondary text action. It then holds a circular icon, a bottom-end
     * prompt link and, when errorInfo is set, a dismissable dialog. Four remembered states carry
     * the typed email, the password and two flags between ArchetypeScreens.loginFields and the
     * submit check. Each click callback is wrapped in a remembered object that is rebuilt only
     * when its own argument reads as changed.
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
        // The key identifies this group in the slot table, and endRestartGroup at the end closes
        // it. Every group and node opened in between must be closed before that call.
        composerImpl.startRestartGroup(-378428776)
        var dirty: Int
        // Each parameter owns three bits of dirty, starting at bit 1: onSecondaryAction uses 0xe,
        // onSubmit 0x70, onPromptClick 0x380, and so on. When the caller left a parameter's bits
        // at 0, the composer is asked. The lower value (2, 16, 128, …) means unchanged and the
        // higher (4, 32, 256, …) means changed. For example, a new onSubmit instance adds 32,
        // while the same instance adds 16.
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
            // changedInstance, used for the callbacks above, compares by identity. changed
            // compares with equals, so an equal but new ErrorInfo still counts as unchanged.
            dirty = dirty or if (composerImpl.changed(errorInfo)) 131072 else 65536
        }
        // 0x5b6db keeps bit 0 plus bits 1 and 3 of each three-bit slot. An unchanged slot shows
        // only its low bit, and 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, so the body is
        // skipped only when all six arguments read unchanged and the composer is skipping. A set
        // bit 0 makes the masked value odd, so it never matches and the body always runs.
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
            // The run block ends the previous replace group and opens the next before reading its
            // slot, so each of the four states sits in its own group.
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
            // The outer box fills the screen minus the status and navigation bar insets. Its
            // children stack at the top-start unless aligned otherwise, and later children draw
            // over earlier ones.
            val boxModifier = modifierCompanion.fillMaxSize().statusBarsPadding().navigationBarsPadding()
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            // materialize resolves any composed parts of the modifier against the current
            // composition before the result is set on the node below.
            val materialized = composerImpl.materialize(boxModifier)
            val constructor = ComposeUiNode.Constructor
            // On the first composition inserting is true and a new layout node is created. On
            // later passes the node already at this position is reused, and its measure policy,
            // composition locals and modifier are set again.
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
            // The compound key hash is kept in a slot and applied only when the node is new or the
            // stored hash differs, so an unchanged position costs no node update. The same pattern
            // is used for every node emitted by hand here.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                composerImpl.run { updateRememberedValue(hash); apply(hash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val boxScope = BoxScopeInstance
            // The column is as tall as its content, scrolls vertically with a remembered scroll
            // state and adds IME padding, so the fields can be scrolled above an open keyboard.
            val columnModifier = modifierCompanion.wrapContentHeight()
                .verticalScroll(runComposableValue(composerImpl) { rememberScrollState() })
                .imePadding()
            // Children are centered vertically and horizontally when the column has spare height.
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
            // Inside the column the order is: a 36 dp gap, the image with 50 dp below it, the
            // header text, a 16 dp gap, the input fields, a 24 dp gap, the submit button and the
            // secondary text action.
            runComposable(composerImpl) { Spacer(modifierCompanion.height(36f.dp)) }
            runComposable(composerImpl) {
                Image(painterResource(2131165727), null, modifierCompanion.padding(bottom = 50f.dp))
            }
            runComposable(composerImpl) { StatCards.header(stringResource(2131822123)) }
            val spacing = 16f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
            // loginFields receives all four states. They are the only link between what is typed
            // there and the submit check below, which reads them on every pass.
            runComposable(composerImpl) { ArchetypeScreens.loginFields(mutableState, mutableState2, mutableState3, mutableState4) }
            val bottomPadding = 24f
            runComposable(composerImpl) { Spacer(modifierCompanion.height(bottomPadding.dp)) }
            val buttonModifier = modifierCompanion.fillMaxWidth().padding(horizontal = spacing.dp)
            val canSubmit = !(mutableState3.value as Boolean) && !(mutableState4.value as Boolean) &&
                (mutableState.value as CharSequence).length > 0 && (mutableState2.value as CharSequence).length > 0
            val buttonText = runComposableValue(composerImpl) { stringResource(2131821412) }
            composerImpl.startReplaceGroup(465760543)
            // The cached submit action is rebuilt when onSubmit's slot reads 32 (changed) or the
            // slot is still empty. Otherwise the stored LoginActionHandler, built from onSubmit
            // and the two text states, is reused, so the button gets the same instance.
            val submitChanged = (dirty and 0x70) == 32
            var cachedSubmit = composerImpl.rememberedValue()
            if (submitChanged || cachedSubmit === empty) {
                cachedSubmit = LoginActionHandler(onSubmit, mutableState, mutableState2, 0)
                composerImpl.updateRememberedValue(cachedSubmit)
            }
            val submitAction = cachedSubmit as () -> Unit
            composerImpl.endReplaceGroup()
            ComposeUiUtils.TextActionButton(buttonModifier, buttonText, null, canSubmit, null, null, null, submitAction, composerImpl, 6, 116)
            // Only onSecondaryAction's three bits are forwarded, so actionButton can skip its own
            // comparison when this function has already found that argument unchanged.
            app.ui.screens2.actionButton(onSecondaryAction, composerImpl, dirty and 0xe)
            // Closes the column, so the icon and prompt below are children of the outer box, not
            // of the scrolling column.
            composerImpl.endNode()
            val iconPainter = runComposableValue(composerImpl) { painterResource(2131166151) }
            // Full width with 12 dp horizontal and 20 dp vertical padding, then clipped to a
            // circle; the click modifier added later sits inside this clip.
            val iconModifier = modifierCompanion.fillMaxWidth().padding(12f.dp, 20f.dp).clip(CircleShape)
            composerImpl.startReplaceGroup(-1801694460)
            // onIconClick occupies bits 0x1c00, where 2048 means changed. ClickCallbackAction is
            // built with kind 3 for the icon, kind 4 for the prompt and kind 2 in actionButton.
            val iconChanged = (dirty and 0x1c00) == 2048
            var cachedIcon = composerImpl.rememberedValue()
            if (iconChanged || cachedIcon === empty) {
                cachedIcon = ClickCallbackAction(onIconClick, 3)
                composerImpl.updateRememberedValue(cachedIcon)
            }
            val iconAction = cachedIcon as () -> Unit
            composerImpl.endReplaceGroup()
            runComposable(composerImpl) { Image(iconPainter, null, iconModifier.clickable(onClick = iconAction)) }
            // Aligned to the outer box's bottom-end corner, with the same 24 dp bottom padding
            // used below the input fields.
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
            // onPromptClick's slot is 0x380, where 256 marks a changed callback.
            val promptChanged = (dirty and 0x380) == 256
            var cachedPrompt = composerImpl.rememberedValue()
            if (promptChanged || cachedPrompt === empty) {
                cachedPrompt = ClickCallbackAction(onPromptClick, 4)
                composerImpl.updateRememberedValue(cachedPrompt)
            }
            val promptAction = cachedPrompt as () -> Unit
            composerImpl.endReplaceGroup()
            // changed is 0, so clickableText checks onLinkClick against its own slot.
            clickableText(promptAction, composerImpl, 0)
            composerImpl.endNode()
            // The replace group wraps the conditional dialog, so errorInfo turning null or
            // non-null changes only this region. The dialog is the outer box's last child and
            // therefore draws above the form.
            composerImpl.startReplaceGroup(-1801688684)
            if (errorInfo != null) {
                runComposable(composerImpl) {
                    ClosableDialog(modifierCompanion.fillMaxWidth().padding(spacing.dp), errorInfo.title, errorInfo.message, onDismissError)
                }
            }
            composerImpl.endReplaceGroup()
            // Closes the outer box, matching the first startReusableNode.
            composerImpl.endNode()
        }
        // endRestartGroup returns a scope only when something read inside can invalidate it. The
        // stored lambda calls loginForm again with the same arguments. changed or 1 sets bit 0,
        // which keeps the skip check from matching, so the body runs.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> loginForm(onSecondaryAction, onSubmit, onPromptClick, onIconClick, onDismissError, errorInfo, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Draws the bottom prompt: a formatted sentence with one underlined, accent-colored link that
     * calls onLinkClick when tapped. With a single parameter, (dirty and 0xb) == 2 means
     * onLinkClick read unchanged and bit 0 is clear.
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
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val linkText = runComposableValue(composerImpl) { stringResource(2131821972) }
            val formatArgs = arrayOf<Any>(linkText)
            // The link text is formatted into the full sentence and then located with indexOf. For
            // example, a 7-character link found at index 20 gives the range 20 to 27.
            val fullText = runComposableValue(composerImpl) { stringResource(2131820993, *formatArgs) }
            val builder = AnnotatedString.Builder()
            builder.append(fullText)
            val start = fullText.indexOf(linkText)
            val end = linkText.length + start
            builder.addStyle(
                SpanStyle(color = ColorPalette.accent, textDecoration = TextDecoration.Underline),
                start, end
            )
            builder.addStringAnnotation(linkText, linkText, start, end)
            val annotated = builder.toAnnotatedString()
            // The text wraps its height, has 24 dp horizontal padding and uses labelLarge,
            // centered, in the secondary text color.
            val textModifier = Modifier.wrapContentHeight().padding(horizontal = 24f.dp)
            val textStyle = composerImpl.consume(LocalTypography).labelLarge.copy(
                color = ColorPalette.secondaryText, textAlign = TextAlign.Center
            )
            composerImpl.startReplaceGroup(1322849709)
            // Kotlin's or on Booleans evaluates both sides, so both changed calls run on every
            // pass. Each consumes a slot, and skipping one would shift every slot read after it.
            // The checker is rebuilt when the callback bits read 4 or when either text differs by
            // equals.
            val invalid = ((dirty and 0xe) == 4) or (composerImpl.changed(annotated) or composerImpl.changed(linkText))
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // ClickableText calls the checker with the character offset that was tapped. The
                // checker is given the annotated text, the link text as the tag, and the callback.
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
     * A 64-high banner holding a gradient fill, an image aligned by Alignment.TopEnd, and a row with the
     * icon, title and subtitle taken from challengeSource.
     */
    fun infoBanner(challengeSource: ChallengeSource, composer: Composer, changed: Int) {
        // challengeSource is compared with changed, that is by equals, so a new but equal source
        // lets the banner skip.
        val composerImpl = composer
        composerImpl.startRestartGroup(-932467080)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changed(challengeSource)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            // Full width, 64 dp tall, with 24 dp horizontal padding; every layer below fills this
            // area.
            val bannerModifier = modifierCompanion.fillMaxWidth(1.0f).height(64f.dp)
                .padding(horizontal = 24f.dp)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(bannerModifier)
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
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                composerImpl.run { updateRememberedValue(hash); apply(hash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val boxScope = BoxScopeInstance
            val fillModifier = modifierCompanion.fillMaxSize(1.0f)
            // The gradient runs from Color.Transparent to the source's own color.
            val gradientColors = arrayOf(Color.Transparent, challengeSource.color)
            runComposable(composerImpl) {
                // The gradient fills the box from left to right, starting transparent and reaching
                // the source's color at the right edge.
                Box(fillModifier.background(Brush.horizontalGradient(listOf(*gradientColors))))
            }
            // The image fills the banner's height and sits at the top-end corner. It is emitted
            // after the gradient, so it draws above it, and the row emitted next draws above both.
            val imageModifier = with(boxScope) { modifierCompanion.fillMaxHeight(1.0f).align(Alignment.TopEnd) }
            runComposable(composerImpl) { Image(painterResource(2131165723), null, imageModifier) }
            val rowModifier = modifierCompanion.fillMaxSize(1.0f)
            // The row fills the banner and places its children from the start: the icon, the title
            // taking the free width, then the subtitle.
            val rowPolicy = runComposableValue(composerImpl) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            val rowHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composerImpl.materialize(rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                composerImpl.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
            val rowScope = RowScopeInstance
            val centerVertically = Alignment.CenterVertically
            val startPadding = 16f
            val iconModifier = with(rowScope) { modifierCompanion.align(centerVertically) }
                .padding(start = startPadding.dp)
            val iconPainter = runComposableValue(composerImpl) { painterResource(challengeSource.iconRes) }
            val contentColor = Color.White
            runComposable(composerImpl) {
                // BlendMode.SrcIn keeps the image's alpha but replaces its color with white, so
                // any icon resource shows as a white silhouette.
                Image(
                    iconPainter, null, iconModifier,
                    colorFilter = BlendModeColorFilter(contentColor, BlendMode.SrcIn)
                )
            }
            // weight(1, fill = true) gives the title all the width left after the icon and
            // subtitle, which pushes the subtitle to the end; long titles wrap to at most two
            // lines.
            val titleModifier = with(rowScope) {
                modifierCompanion.align(centerVertically).padding(start = startPadding.dp)
                    .weight(1.0f, true)
            }
            val title = runComposableValue(composerImpl) { stringResource(challengeSource.titleRes) }
            val typography = LocalTypography
            runComposable(composerImpl) {
                Text(title, titleModifier, contentColor, maxLines = 2, style = composerImpl.consume(typography).titleSmall)
            }
            val subtitleModifier = with(rowScope) { modifierCompanion.align(centerVertically) }
                .padding(horizontal = startPadding.dp)
            // The subtitle uses titleLarge with its size fixed at 20 sp and stays on one line.
            val subtitleStyle = composerImpl.consume(typography).titleLarge.copy(fontSize = 20.sp)
            runComposable(composerImpl) {
                Text(challengeSource.subtitle, subtitleModifier, contentColor, maxLines = 1, style = subtitleStyle)
            }
            // The first endNode closes the row and the second closes the banner box.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> infoBanner(challengeSource, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Draws the board screen. A cropped background is painted inside the system-bar insets, the
     * profile stats row sits at the top-start, and a header with the pairs left sits 120 dp from
     * the top. The column starts at the same 120 dp and adds a 64 dp spacer, so the board, with
     * its own 12 dp padding, begins 196 dp from the top of the box. The win and time-up overlays
     * are emitted after the box, as siblings in the caller's layout.
     */
    @Composable
    fun renderUiState(uiState: UiState2, onEvent: ViewModelEventAdapter) {

    // Background image painted behind the whole screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .paint(
                painter = painterResource(id = R.drawable.background_priromex),
                contentScale = ContentScale.Crop
            )
    ) {
        // Not aligned, so it takes the box's default top-start position; the header and column
        // below draw over it where they overlap.
        ProfileCard(uiState, onEvent)

        HeaderCard(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 120.dp),
            stringResource(R.string.twin_food_pairs_left, uiState.subLevelPairsLeft)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 120.dp, end = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(64.dp))

            // The board gets the cell state, a grid size of 2 and the playable flag. BoardControls
            // is passed as its trailing content and receives the same state and event adapter.
            ArchetypeScreens.PriroMexBoardView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp),
                state = uiState.cells,
                gridSize = 2,
                availableTiles = uiState.isPlayable
            ) {
                ArchetypeScreens.BoardControls(uiState, onEvent)
            }
        }
    }
    // Overlays drawn above the layout
    if (uiState.isWon) {
        ArchetypeWidgets.CongratulationSection()
    }
    // The two flags are checked separately, so both overlays are emitted when both are true.
    if (uiState.isTimeUp) {
        StatusOverlay()
    }
    }

    /**
     * Draws a resource string as a bold label with two layered backgrounds: an outer ring of
     * textColor at 20 % alpha, 6 dp wide, then the background fill. textColor defaults to
     * background, so by default the ring is a faded copy of the fill. sizeIn comes before the 8 dp
     * inner padding, so the fill, padding included, is at most 120 dp wide, and longer text wraps.
     */
    @Composable
    fun showColoredLabel(
    modifier: Modifier,
    idRes: Int,
    background: Color,
    labelColor: Color,
    textColor: Color = background
    ) {
    Text(
        text = stringResource(idRes),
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

    /**
     * Draws nothing in portrait. Otherwise it emits two siblings into the caller's layout, both
     * with the same modifier: a 100 dp strip with a vertical gradient from transparent to orange,
     * and a rounded row with a lock icon and a label. cellIndex is passed to stringResource, so it
     * must be a string resource id.
     */
    @Composable
    fun showLockedCell(
    modifier: Modifier,
    cellIndex: Int,
    isPortrait: Boolean,
    onClick: () -> Unit
    ) {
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
    // clickable comes after the inner padding, so only the area inside it, which holds the icon
    // and label, responds to taps; the 24 dp outer margin does not.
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
            painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = "lock icon",
            modifier = Modifier
                .padding(4.dp)
                .wrapContentSize()
        )
        Text(
            text = stringResource(cellIndex),
            color = ColorPalette.Orange,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    }

    /**
     * Draws a full-width, 48 dp tall button with the zone's label. Unlocked zones use checkedColor
     * and no visible border; others use color with a 1 dp border in their content color. clip
     * comes before clickable, so the press feedback stays within the shape, and wrapContentHeight
     * centers the text vertically within the 48 dp.
     */
    @Composable
    fun showZoneButton(
        zone: ZoneUiState,
        isUnlocked: Boolean,
        onClick: () -> Unit
    ) {
    val colors = if (isUnlocked) zone.checkedColor else zone.color
    val shape = MaterialTheme.shapes.medium
    val label = stringResource(zone.text)
    val style = MaterialTheme.typography.bodyLarge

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


    /**
     * Fills a UiDescription in a fixed positional order: image URL, background drawable, title,
     * description, three features, highest score, a string id, current level, level count and
     * true. It then hands that description to UiDescriptionScreen.
     */
    @Composable
    fun showFeatureCard(uiState: FeatureUiState, onEvent: ViewModelEventAdapter) {
    val titleLink = stringResource(2131822068)
    val description = stringResource(2131821571)
    val features = listOf(
        ArchetypeWidgets.firstFeature(),
        ArchetypeWidgets.secondFeature(),
        ArchetypeWidgets.thirdFeature()
    )
    val ui = UiDescription(
        uiState.imageUrl,
        R.drawable.bg_col_twin_hunt,
        titleLink,
        description,
        features,
        uiState.highestScore,
        2131821983,
        uiState.currentLevel,
        uiState.levelsCount,
        true
    )
    // The three callbacks send FirstEvent, ThirdEvent and SecondEvent in that order, so the second
    // callback sends ThirdEvent; UiDescriptionScreen decides which control invokes which.
    UiDescriptionScreen(
        ui,
        { onEvent(FirstEvent) },
        { onEvent(ThirdEvent) },
        { onEvent(SecondEvent) }
    )
    }

    /**
     * The position provider is remembered per alignment and anchor and rebuilt only when one of
     * them changes. clippingEnabled = false lets the popup extend past the screen edges instead of
     * being moved or clipped to fit.
     */
    @Composable
    fun AnchoredPopup(anchor: PopupAnchor, alignment: Alignment, content: @Composable () -> Unit) {
        val positionProvider = remember(alignment, anchor) { AnchorPositionProvider(alignment, anchor) }
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(clippingEnabled = false),
            content = content
        )
    }

    /**
     * Builds the same kind of description screen as showFeatureCard. Here the three features are
     * listed inline, each built from an icon and two strings, and the event order is the same:
     * FirstEvent, ThirdEvent, SecondEvent.
     */
    @Composable
    fun TutorialScreen(uiState: TutorialUiState2, onEvent: ViewModelEventAdapter) {
        UiDescriptionScreen(
            UiDescription(
                uiState.imageUrl,
                2131166772,
                stringResource(2131821723),
                stringResource(2131820921),
                listOf(
                    FeatureItem(painterResource(2131166814), stringResource(2131821821), stringResource(2131821822)),
                    FeatureItem(painterResource(2131166042), stringResource(2131821072), stringResource(2131821073)),
                    FeatureItem(painterResource(2131166816), stringResource(2131821831), stringResource(2131821832))
                ),
                uiState.highestScore,
                2131821983,
                uiState.currentLevel,
                uiState.levelsCount,
                true
            ),
            { onEvent(FirstEvent) },
            { onEvent(ThirdEvent) },
            { onEvent(SecondEvent) }
        )
    }


    /**
     * Shows the number game: a cropped background inside the system-bar insets, the user stats
     * row, an 80 dp header, and a grid that takes the remaining height. A loading overlay covers
     * everything while isLoading is set. Each lifecycle resume sends numorderstate.Resume.
     */
    @Composable
    fun HomeScreen(
        uiState: GameUiState,
        onEvent: UserActions
    ) {
        ObserveLifecycle(
            onResume = {
                onEvent(numorderstate.Resume)
            }
        )
        // BackHandler is registered with enabled set to false, so its block does not run and back
        // presses go to other handlers.
        BackHandler(false) {
            onEvent(numorderstate.Resume)
        }
        // Main container
        Box(modifier = Modifier.fillMaxSize()) {
            // Content area
            Column(
                modifier = Modifier.fillMaxSize().systemBarsPadding()
                    .paint(painterResource(2131165754), contentScale = ContentScale.Crop),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                UserCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawGridLayout(
                    Modifier.weight(1f)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2f,
                    uiState.gridState,
                ) { _, item ->
                    NumberGridCell(item, uiState, onEvent)
                }
            }

            // Loading indicator
            if (uiState.isLoading) {
                // Emitted after the column in the same Box, so it draws over the grid and header.
                LoadingOverlay()
            }
        }
    }

    /**
     * Draws one number cell; Empty cells draw nothing. The image is chosen from the status
     * ordinal. A change of image plays a flip: the old picture rotates about its horizontal axis
     * to -90° over 500 ms on top of the new one, then is swapped out. Digits show for every status
     * except Closed, and taps are enabled only for a Closed cell with isNewDigit set.
     */
    @Composable
    fun NumberDisplay(
        modifier: Modifier = Modifier,
        number: NumberCell,
        index: Int,
        isNewDigit: Boolean,
        onDigitClick: () -> Unit = {},
    ) {
        if (number.status == CellStatus.Empty) {
            return
        }
        // Cell image for the current status
        val resId = when (number.status.ordinal) {
            // Ordinals 0 and 2 share one drawable, 3 has another, and every other ordinal gets a
            // third. This depends on the order of CellStatus's entries, so reordering them changes
            // the images.
            0, 2 -> 2131166764
            3 -> 2131166763
            else -> 2131166762
        }

        // These states are remembered without keys, so they keep their first values across
        // recompositions; after that, only the effect below changes them.
        val drawResId = remember { mutableIntStateOf(resId) }
        val targetResId = remember { mutableIntStateOf(resId) }
        val isRevealed = remember { mutableStateOf(false) }
        val animation = remember { Animatable(0f) }

        // Flip the shown image over to the new one whenever it changes
        LaunchedEffect(resId) {
            // The new image goes underneath at once, while the old one, still in drawResId, is
            // shown on top and rotated. At -90° it is edge-on, so swapping drawResId and hiding
            // the overlay is not visible, and the angle then snaps back to 0 for the next change.
            targetResId.intValue = resId
            isRevealed.value = true
            // If resId changes again mid-flip, LaunchedEffect cancels this run and starts a new
            // one, and the image still in drawResId flips away instead. On the first composition
            // the effect also runs, with both ids equal, so the image rotates over itself.
            animation.animateTo(-90f, tween(500))
            drawResId.intValue = resId
            isRevealed.value = false
            animation.snapTo(0f)
        }

        val clickEnabled = number.status == CellStatus.Closed && isNewDigit
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = clickEnabled,
                        onClick = onDigitClick
                    )
                }
                .resetGraphicsLayer(),
            contentAlignment = Alignment.Center
        ) {
            // The bottom layer always shows the target image, so it is what stays visible once the
            // rotating layer turns edge-on.
            Image(
                painter = painterResource(targetResId.intValue),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // BoxWithConstraints wraps only the rotating layer; in the else branch the same
            // drawable is drawn flat.
            if (isRevealed.value) {
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(drawResId.intValue),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer { rotationX = animation.value },
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                Image(
                    painter = painterResource(drawResId.intValue),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Closed cells show only their image. Wrong cells draw the digit in one color and
            // every other status in another. Cells with an index above 4 use 24 sp and the rest 33
            // sp; for example, index 5 gives 24 sp and index 4 gives 33 sp.
            if (number.status != CellStatus.Closed) {
                val textColor = when (number.status) {
                    CellStatus.Wrong -> Color(0xFFDD4A4A)
                    else -> Color(0xFF885E45)
                }
                Text(
                    text = number.value.toString(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = (if (index > 4) 24 else 33).sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = DigitFontFamily
                    )
                )
            }
        }
    }

    /**
     * Shows the puzzle dashboard like HomeScreen, with the server stats row and a spaced grid,
     * plus a row of planet tiles and a 36 dp bottom gap. The loading overlay and then the status
     * overlay are emitted on top, so the status overlay draws above the loading one when both
     * flags are set. Each lifecycle resume sends app.puzzle.state.Resume, and the BackHandler is
     * disabled as in HomeScreen.
     */
    @Composable
    fun DashboardScreen(
        uiState: PuzzleUiState2,
        onEvent: ViewModelEventAdapter
    ) {
        ObserveLifecycle(
            onResume = {
                onEvent(app.puzzle.state.Resume)
            }
        )
        BackHandler(false) {
            onEvent(app.puzzle.state.Resume)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().systemBarsPadding()
                    .paint(painterResource(2131165739), contentScale = ContentScale.Crop),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                ServerInfoCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawSpacedGridLayout(
                    Modifier.weight(1f)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2f,
                    uiState.gridState,
                ) { _, item ->
                    DashboardGridCell(item, uiState)
                }

                // TileGrid passes the tapped PlanetTile itself to this lambda, so OnTileClick
                // receives the tile even though the parameter is named index.
                TileGrid(uiState.tiles, uiState.selection) { index ->
                    onEvent(OnTileClick(index))
                }
                Spacer(modifier = Modifier.height(36.dp))
            }

            // Loading indicator
            if (uiState.isLoading) {
                LoadingOverlay()
            }

            // Status overlay
            if (uiState.showStatus) {
                StatusOverlay()
            }
        }
    }


    /**
     * Shows a full-width bar with the back button. Only when title is non-null and non-empty does
     * a weighted spacer push a back label and the title to the end of the row; the title is
     * limited to 180 dp wide.
     */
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
                Spacer(Modifier.weight(1f))

                Text(
                    text = stringResource(R.string.back),
                    color = ColorPalette.onBackground,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(4.dp))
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
     * Spreads four stat items across an 80 dp row with SpaceBetween. The sub-level count reads as
     * current/total, for example 3/10. The stat cell and the score pair send ClickEventHandler
     * kinds 0 and 1 when tapped, and the action button sends kind 3. The time is converted to Long
     * for the duration label.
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

            StatCells.ActionButton(onClick = ClickEventHandler(onEvent, 3))

            StatCells.StatCell(
                modifier = Modifier.clickable(onClick = ClickEventHandler(onEvent, 0)),
                title = stringResource(R.string.number_of_planets),
                value = "${info.currentSubLevel}/${info.subLevelCount}"
            )

            StatCells.StatPair(
                Modifier.clickable(onClick = ClickEventHandler(onEvent, 1)),
                info.score,
                info.scoreUpdate
            )

            StatCells.DurationLabel(info.time.toLong())
        }
    }


    /**
     * Uses the same layout as ServerInfoCard for the board state, but the sub-level stat is not
     * clickable here. The action button sends EventSender kind 1 and the score pair kind 2, and
     * the remaining time is converted to Long.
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

            StatCells.ActionButton(onClick = EventSender(profile, 1))

            StatCells.StatCell(
                title = stringResource(R.string.number_of_planets),
                value = "${stats.currentSubLevelUi}/${stats.subLevelsCount}"
            )

            StatCells.StatPair(
                Modifier.clickable(onClick = EventSender(profile, 2)),
                stats.scoreTotal,
                stats.scoreLast
            )

            StatCells.DurationLabel(stats.timeRemain.toLong())
        }
    }


    /**
     * Lays out the pause button, the sub-level count and the score pair from the start of the row
     * with 12 dp gaps, without a duration label. The button sends Pause straight to the user
     * actions callback.
     */
    @Composable
    fun UserCard(progress: ProgressStats, user: UserActions) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .height(80.dp)
        ) {

            StatCells.ActionButton(onClick = { user(Pause) })

            Spacer(Modifier.width(12.dp))

            StatCells.StatCell(
                modifier = Modifier,
                title = stringResource(R.string.number_of_planets),
                value = "${progress.subLevelUiIndex}/${progress.sublevelCount}"
            )

            Spacer(Modifier.width(12.dp))

            StatCells.StatPair(
                Modifier,
                progress.score,
                progress.scoreUpdate
            )
        }
    }

    /**
     * Draws a product card: a picture, a bottom gradient and, over it, a header, the title with an
     * optional subtitle, and a start button. With a non-empty landing image URL the picture loads
     * through Coil; otherwise imageRes is drawn. Both branches read imageRes with !!, so a null
     * imageRes throws NullPointerException during composition.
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
            if (!productUi.landingImage.isNullOrEmpty()) {
                // Starts true and is remembered for the card. The success and error callbacks
                // below set it to false, which removes the shimmer.
                var startTransition by remember { mutableStateOf(true) }
                // Placeholder effect stays until the image has loaded or failed
                val animatedModifier =
                    if (startTransition) Modifier.shimmerEffect() else Modifier
                val imageRequest = ImageRequest.Builder(LocalContext.current).apply {
                    data(productUi.landingImage)
                    // The URL serves as both the memory and the disk cache key, with both caches
                    // enabled, so a repeated URL is served from cache; crossfade fades the loaded
                    // image in.
                    memoryCacheKey(productUi.landingImage)
                    diskCacheKey(productUi.landingImage)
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
                Image(
                    painter = painterResource(productUi.imageRes!!),
                    contentDescription = "game image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            // A 120 dp band that fades from transparent to the background color, aligned
            // bottom-center over the picture.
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
            // The text column paints the same gradient behind itself and sits at the bottom, so
            // the text reads against the darkened lower part of the picture.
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
                    val title = productUi.titleRes?.let { stringResource(it) } ?: productUi.name.orEmpty()
                    Column {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .width(156.dp),
                            color = TextColor,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                        productUi.subtitleRes?.let {
                            Text(
                                text = stringResource(it),
                                modifier = Modifier.width(156.dp),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The start button has a 1 dp circular border in the same color as its text.
                    // Tapping it passes the whole productUi to onStart.
                    AppButton(
                        modifier = Modifier.wrapContentSize().border(1.dp, Color(0xFF0AFF30), CircleShape),
                        containerColor = Color(0xFF31594A),
                        contentColor = Color(0xFF0AFF30),
                        text = stringResource(buttonTextRes),
                        onClick = { onStart(productUi) }
                    )
                }

            }
        }
    }

    /**
     * Draws one board cell as a circle; disappeared cells draw nothing. The background color
     * follows the tile state's ordinal: 1, 2 and 3 map to the primary, secondary and tertiary tile
     * colors, and any other ordinal to the background color. With isVisibleBackground set the
     * change is instant; otherwise it animates linearly over 600 ms.
     */
    @Composable
    fun GameCell(
        modifier: Modifier = Modifier,
        position: Pair<Int, Int>,
        cell: Cell,
        isVisibleBackground: Boolean,
        isHighlighted: Boolean,
        onEvent: (Any) -> Unit
    ) {

        if (cell.state == TileType.DISAPPEARED) return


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
        val highlight = cell.state == TileType.BASIC && isHighlighted

        // Taps send a PositionEventAction of kind 0, built with the cell's position, to onEvent.
        // While highlight is false the clickable is disabled and taps do nothing.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundRes, CircleShape)
                .clip(CircleShape)
                .clickable(enabled = highlight, onClick = PositionEventAction(position, onEvent, 0))
        ) {
            // The item image is centered and takes 85 % of the cell in each direction.
            Image(
                painterResource(cell.icon),
                contentDescription = "game item",
                modifier = Modifier
                    .fillMaxSize(fraction = 0.85f)
                    .align(Alignment.Center),
            )
        }
    }




    /** Shows the planet's number with an animated content transition. */
    fun planetNumber(modifier: Modifier?, planet: PlanetTile, animateUp: Boolean, composer: Composer?, changed: Int) {
        // composer!! throws NullPointerException when no Composer is passed.
        val composerImpl = composer!!
        composerImpl.startRestartGroup(1979384143)
        // changed or 6 fills modifier's slot so that, after the 0x2db mask, it reads 2, unchanged.
        // planet and animateUp are compared with changed, by equals. 146 is 2 + 16 + 128, so the
        // body is skipped only when both also read unchanged, bit 0 is clear and the composer is
        // skipping.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(planet)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(animateUp)) 256 else 128)
        }
        val usedModifier: Modifier?
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val modifierCompanion = Modifier
            val contentAlignment = Alignment.Center
            // The box fills the width and takes weight 1 with fill = false; the weight has an
            // effect only when the parent is a Row.
            val boxModifier = with(RowScopeInstance) {
                modifierCompanion.fillMaxWidth(1.0F).weight(
                1.0F,
                false
            ) }
            val boxPolicy = maybeCachedBoxMeasurePolicy(contentAlignment, false)
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val composedModifier = composerImpl.materialize(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                composerImpl.run { updateRememberedValue(compoundKeyHash); apply(compoundKeyHash, setCompoundKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(composedModifier, ComposeUiNode.SetModifier)
            val image = planet.image
            composerImpl.startReplaceGroup(1631192355)
            var rememberedValue = composerImpl.rememberedValue()
            // The transition spec is rebuilt when animateUp's slot reads 256 (changed) or the slot
            // is empty, so a new direction applies from the next content change.
            if ((dirty and 0x380) == 256 || rememberedValue === Composer.Empty) {
                rememberedValue = ContentTransitionSpec(animateUp, 0)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val transitionSpec = rememberedValue as AnimatedContentTransitionScope<Int>.() -> ContentTransform
            composerImpl.endReplaceGroup()
            // AnimatedContent is keyed on planet.image, so a different image id plays the
            // remembered transition, and AnimatedContentItem draws the content for each value.
            runComposable(composerImpl) { AnimatedContent(image, Modifier, transitionSpec, label = "number", content = AnimatedContentItem) }
            composerImpl.endNode()
            usedModifier = modifierCompanion
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> planetNumber(usedModifier, planet, animateUp, c, updateChangedFlags(changed or 1)) }
        }
    }
    /**
     * A game's picture card (the name Num Order's ModifierTextLambda kind 2 calls): the picture from
     * imageUrl, resId while it loads or when it fails, with the scoreText label under it; isSmall
     * draws it at thumbnail size.
     */
    @Composable
    fun drawGameImageCard(modifier: Modifier = Modifier, imageUrl: String, resId: Int?, scoreText: Int, isSmall: Boolean) {
        // fallback is null when resId is null, and then no placeholder or error image is drawn.
        // The picture is 64 dp when small and 160 dp otherwise, with 12 dp rounded corners.
        // scoreText is a string resource id, shown in labelSmall or titleMedium to match the size.
        val fallback = resId?.let { painterResource(it) }
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(if (isSmall) 64.dp else 160.dp).clip(RoundedCornerShape(12.dp)),
                placeholder = fallback,
                error = fallback,
                contentScale = ContentScale.Crop,
            )
            Text(
                stringResource(scoreText),
                Modifier.padding(top = 4.dp),
                color = ColorPalette.onBackground,
                style = if (isSmall) MaterialTheme.typography.labelSmall else MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Removes the first element equal to item and returns null once the list is empty; a null list
 * comes back as null. For example, removing "a" from ["a"] gives null, and from ["a", "b"] gives
 * the same list, now holding ["b"]. An already empty list also gives null even when nothing was
 * removed.
 */
fun removeFromList(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
    if (list != null) {
        list.remove(item)
        if (list.isEmpty()) return null
    }
    return list
}


// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(x: Float, y: Float): Long {
    // The 0xFFFFFFFF mask stops sign extension. For y = -1f the raw bits are 0xBF800000, toLong
    // gives 0xFFFFFFFFBF800000, and the mask keeps 0x00000000BF800000, so the high half still
    // holds x alone. Raw bits are used, so NaN payloads are kept unchanged.
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

fun walkToRootView(connection: InputConnection?, editorInfo: EditorInfo, view: TextView) {
    if (connection != null && editorInfo.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Copies full with its existing spans and adds a color span over the first occurrence of
 * highlight, with Black weight when emphasized. For example, full "Level 12 done" with highlight
 * "12" gives the range 6 to 8.
 */
fun highlightText(full: AnnotatedString, highlight: String, highlightColor: Color, isEmphasized: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(full)

    val startIndex = full.indexOf(highlight)
    val endIndex = highlight.length + startIndex

    val style = SpanStyle(color = highlightColor)

    builder.addStyle(
        if (isEmphasized) style.copy(fontWeight = FontWeight.Black) else style,
        startIndex,
        endIndex
    )

    return builder.toAnnotatedString()
}

/**
 * Wraps a plain String in an AnnotatedString with no spans and passes it to the overload above.
 */
fun highlightText(full: String, highlight: String, highlightColor: Color, emphasize: Boolean): AnnotatedString =
    highlightText(AnnotatedString(full), highlight, highlightColor, emphasize)
/**
 * Draws centered, clickable text with the same string resource as CenteredActionText. The click
 * action is a ClickCallbackAction of kind 2, remembered and rebuilt only when onClick's bits read
 * 4 or the slot is empty. The skip check (dirty and 0xb) == 2 passes only when onClick read
 * unchanged and bit 0 is clear.
 */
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
        // clickable is applied after the 16 dp padding, so the tappable area is the text alone.
        val paddedModifier = Modifier.wrapContentHeight().padding(16f.dp)
        composerImpl.startReplaceGroup(1996528030)
        var rememberedValue = composerImpl.rememberedValue()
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

/**
 * Draws a tab-like item: an icon over a label, filling the parent's height and clickable within a
 * small rounded clip. Selection animates over 100 ms: the icon tint and label color move between
 * primary and onSurface, and the icon background moves between 10 % primary and transparent. The
 * font weight switches at once between ExtraBold and SemiBold.
 */
@Composable
fun AnimatedToggleItem(
    iconRes: Int,
    textRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    val iconColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary else ColorPalette.onSurface,
        animationSpec = tween(durationMillis = 100),
        label = "color"
    )
    val fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.SemiBold
    val backgroundColor = animateColorAsState(
        targetValue = if (isSelected) ColorPalette.primary.copy(alpha = 0.1f) else Color.Transparent,
        animationSpec = tween(durationMillis = 100),
        label = "background-color"
    )
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(textRes),
            modifier = Modifier
                .size(32.dp)
                .background(backgroundColor.value, MaterialTheme.shapes.extraSmall),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconColor.value)
        )
        Text(
            text = stringResource(textRes),
            color = iconColor.value,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = fontWeight)
        )
    }
}


/**
 * Draws the instructions page as two nested columns. The outer one fills the safe drawing area
 * with the background color and holds the top bar. The inner one takes the remaining height,
 * scrolls, and lists a heading, an intro, six numbered steps, the highlighted message, a divider
 * and the calendar item. The back action and the three calendar actions are EventLambda objects of
 * kinds 0 to 3, each remembered in its own slot.
 */
fun instructionsContent(onEvent: EventHandler, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(1070424357)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        val paddedModifier = modifierCompanion.fillMaxSize(1.0F)
            .background(
                ColorPalette.backgroundColor,
                RectangleShape
            )
            .safeDrawingPadding()
        // Only the inner column scrolls (a scrolling column inside another one can't be measured),
        // so the top bar stays put.
        val arrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(arrangement, horizontalAlignment) }
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val composedModifier = composerImpl.materialize(paddedModifier)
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
        Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
        val setCompoundKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            composerImpl.run { updateRememberedValue(compoundKeyHash); apply(compoundKeyHash, setCompoundKeyHash) }
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(composedModifier, setModifier)
        val title = runComposableValue(composerImpl) { stringResource(2131821540) }
        composerImpl.startReplaceGroup(844826291)
        val eventBits = dirty and 0xe
        val emptyValue = Composer.Empty
        var rememberedValue = composerImpl.rememberedValue()
        // Each remembered lambda is rebuilt only when onEvent's bits read 4 or the slot holds
        // Composer.Empty. A stable onEvent therefore keeps the same instance. The same rule repeats for
        // the three CalendarItem actions with indexes 1 to 3.
        if (eventBits == 4 || rememberedValue === emptyValue) {
            rememberedValue = EventLambda(onEvent, 0)
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val onBack = rememberedValue as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) { TopBar(title, onBack) }
        val scrollModifier = modifierCompanion.fillMaxWidth(1.0F)
            .verticalScroll(runComposableValue(composerImpl) { rememberScrollState() })
        val spacing = 16f
        // weight(1) gives the inner column only the height left under the top bar, so it scrolls
        // within that space. The 16 dp horizontal padding comes after verticalScroll, so it
        // scrolls with the content.
        val paddingModifier = with(ColumnScopeInstance) { scrollModifier.padding(horizontal = spacing.dp).weight(1f) }
        val innerColumnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(arrangement, horizontalAlignment) }
        val innerKeyHash = composerImpl.compoundKeyHash
        val innerLocalMap = composerImpl.currentCompositionLocalMap
        val innerModifier = composerImpl.materialize(paddingModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(innerColumnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(innerLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            composerImpl.run { updateRememberedValue(innerKeyHash); apply(innerKeyHash, setCompoundKeyHash) }
        }
        Updater<ComposeUiNode>(composerImpl).set(innerModifier, setModifier)
        runComposable(composerImpl) { Text(stringResource(2131821142),
            style = (composerImpl.consume(LocalTypography)).headlineSmall.copy(ColorPalette.contentColor),
        ) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)); showLabeledText(text = stringResource(2131820761)) }
        val stepSpacing = 8f
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)) }
        val firstStep = runComposableValue(composerImpl) { stringResource(2131820762) }
        val labelWidth = 12f
        // Each step label is a fixed 12 dp wide numeral such as "1." followed by its text; steps 2
        // to 6 each add an 8 dp gap first.
        runComposable(composerImpl) { showLabeledText("1.", firstStep, labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)); showLabeledText("2.", stringResource(2131820763), labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)); showLabeledText("3.", stringResource(2131820764), labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)); showLabeledText("4.", stringResource(2131820765), labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)); showLabeledText("5.", stringResource(2131820766), labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(stepSpacing.dp)); showLabeledText("6.", stringResource(2131820767), labelWidth.dp) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
        runComposable(composerImpl) { CalculatorScreens.HighlightedMessage() }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
        runComposable(composerImpl) { HorizontalDivider(modifierCompanion.fillMaxWidth(1.0F), 1.dp, SupportColors.divider) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(24f.dp)) }
        composerImpl.startReplaceGroup(-2079178570)
        var rememberedValue2 = composerImpl.rememberedValue()
        if (eventBits == 4 || rememberedValue2 === emptyValue) {
            rememberedValue2 = EventLambda(onEvent, 1)
            composerImpl.updateRememberedValue(rememberedValue2)
        }
        val firstAction = rememberedValue2 as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-2079177065)
        var rememberedValue3 = composerImpl.rememberedValue()
        if (eventBits == 4 || rememberedValue3 === emptyValue) {
            rememberedValue3 = EventLambda(onEvent, 2)
            composerImpl.updateRememberedValue(rememberedValue3)
        }
        val secondAction = rememberedValue3 as () -> Unit
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-2079175304)
        var rememberedValue4 = composerImpl.rememberedValue()
        if (eventBits == 4 || rememberedValue4 === emptyValue) {
            rememberedValue4 = EventLambda(onEvent, 3)
            composerImpl.updateRememberedValue(rememberedValue4)
        }
        val thirdAction = rememberedValue4 as () -> Unit
        composerImpl.endReplaceGroup()
        runComposable(composerImpl) { CalendarItem(firstAction, secondAction, thirdAction) }
        runComposable(composerImpl) { Spacer(modifierCompanion.height(spacing.dp)) }
        // The first endNode closes the scrolling inner column and the second closes the outer
        // column, matching the two startReusableNode calls.
        composerImpl.endNode()
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> instructionsContent(onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Wraps instructionsContent in its own restart group. It passes dirty and 0xe, which is never zero
 * here, so instructionsContent takes those bits as given instead of comparing onEvent again; for
 * example, an unchanged onEvent arrives as 2 and lets the inner call skip.
 */
fun instructionsScreen(onEvent: EventHandler, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-1000642904)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        instructionsContent(onEvent, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> instructionsScreen(onEvent, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows a string resource as full-width, centered, medium-weight labelLarge text with 24 dp
 * horizontal padding. textRes is an Int compared with changed, so the text is redrawn only when
 * the id differs or a recomposition is forced.
 */
fun styledText(textRes: Int, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(71909743)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(textRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val paddedModifier = Modifier.fillMaxWidth(1.0F)
            .padding(horizontal = 24f.dp)
        val text = runComposableValue(composerImpl) { stringResource(textRes) }
        val color = ColorPalette.labelColor
        val textStyle = (composerImpl.consume(LocalTypography)).labelLarge.copy(fontWeight = FontWeight.Medium)
        runComposable(composerImpl) { Text(text, paddedModifier, color, textAlign = TextAlign.Center,
            style = textStyle) }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> styledText(textRes, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Draws a logo column. The modifier is clipped to the theme's small shape and filled with a
 * two-color linear gradient. An icon and a label then use one string as the description and the
 * text, both in the content color. Offset.Zero to Offset.Infinite runs the gradient from the
 * top-left to the bottom-right of the drawn area, and TileMode.Clamp holds the end colors beyond
 * it.
 */
fun headerLogo(modifier: Modifier, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(707189332)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val clippedModifier = modifier.clip((composerImpl.consume(LocalShapes)).small)
        val gradientColors = arrayOf(Color(4284612493L), Color(4281020507L))
        val colorList: List<Color> = listOf(*gradientColors)
        val backgroundModifier = clippedModifier.background(
            Brush.linearGradient(colorList, Offset.Zero, Offset.Infinite, TileMode.Clamp)
        )
        val columnPolicy = runComposableValue(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) }
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val composedModifier = composerImpl.materialize(backgroundModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompoundKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            composerImpl.run { updateRememberedValue(compoundKeyHash); apply(compoundKeyHash, setCompoundKeyHash) }
        }
        Updater<ComposeUiNode>(composerImpl).set(composedModifier, ComposeUiNode.SetModifier)

        val logoModifier = Modifier.padding(bottom = 4f.dp)
        val logo = runComposableValue(composerImpl) { painterResource(2131166650) }
        val contentColor = ColorPalette.contentColor
        runComposable(composerImpl) { Icon(logo, stringResource(2131820858), logoModifier, contentColor) }
        runComposable(composerImpl) { Text(stringResource(2131820858), color = contentColor,
            style = (composerImpl.consume(LocalTypography)).labelMedium) }
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> headerLogo(modifier, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Measures nothing itself: it works out the column count and two remembered values, then hands
 * them, with the other arguments, to MatchFlagGrid.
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
    content: @Composable (Pair<Int, Int>, StatsCell) -> Unit,
) {
    // The widest row sets the column count, so ragged rows still get a full-width grid.
    val columns = cells.maxOfOrNull { it.size } ?: 0
    // The measured grid size, and how far (in px) the cards fly in from: the screen's height.
    val gridSize = remember { mutableStateOf(IntSize(0, 0)) }
    val screenHeight = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }
    // Remembered without a key, so later recompositions keep the first value. For example, an 800
    // dp tall screen at density 2.5 gives 2000 px.
    val extent = remember { mutableIntStateOf(screenHeight) }
    MatchFlagGrid(
        modifier, verticalArrangement, gridSize, extent, cells.size, horizontalArrangement, cells, level,
        level_complete, user_cells, 150f, 4f, columns, content
    )
}

/**
 * Draws the tiles in one centered row. A tile equal to selected gets a 2 dp rounded border in the
 * primary color; the others get a 0 dp transparent one. Tapping a tile passes the tile itself to
 * onClick.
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
