/*
 * Collects unrelated helpers: a bottom bar host, a button function that tracks which of its
 * arguments changed, a suspend wait for a lifecycle to reach STARTED, a shadow mask renderer, a
 * channel factory chosen by capacity and overflow mode, and small helpers for serializers, local
 * lookups, display density and device ids. None of these functions calls another. The only shared
 * state is the cached bitmap, canvas and draw cache held in fields of Builders, which
 * renderShadowLayer reads and replaces, so every call to it works with the same objects.
 */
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
     * Zero tonal elevation and zero content padding leave the bar's look and layout to the content
     * lambda. That lambda is GameScreenLambda built from 4, the metadata and the navigator, and
     * then cast to the row content type that BottomAppBar expects.
     */
    @Composable
    fun SurfaceWithContent(metadata: NavigationTarget, navigator: (Any?) -> Unit) {
        BottomAppBar(
            containerColor = ColorPalette.surface,
            tonalElevation = 0.dp,
            contentPadding = PaddingValues(0.dp),
            content = GameScreenLambda(4, metadata, navigator) as @Composable RowScope.() -> Unit
        )
    }




    /**
     * Works out a dirty bit mask for modifier, onClick and enabled from changed, then either skips
     * the body or emits the combined modifier. Each argument owns one bit pair in changed: 0x6 for
     * modifier, 0x30 for onClick and 0x180 for enabled. A pair already set in changed is kept as
     * it is, and otherwise composerImpl is queried.
     */
    fun actionButton(changed: Int, composer: m_2, modifier: o_2, onClick: () -> Unit, enabled: Boolean) {
        val composerImpl = composer as q_2
        composerImpl.W(2111672474)
        var dirty: Int
        // If the f check on modifier is true, dirty gets 4, otherwise 2, ORed with changed. The
        // onClick pair uses 32 or 16 and the enabled pair uses 256 or 128.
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
        // The equality holds only when bits 2, 16 and 128 are set and bit 1 is clear. For example,
        // changed 0 with every check false gives 146, and 146 and 0x93 is 146, so the body is
        // skipped only if composerImpl.B() is also true.
        if ((dirty and 0x93) == 146 && composerImpl.B()) {
            composerImpl.O()
        } else {
            // The sized modifier and the factory built from onClick and enabled are combined and
            // then emitted through composerImpl.
            val sizedModifier = androidx.compose.foundation.layout.c_2.m(modifier, M.A_2.a, M.A_2.b)
            val clickableFactory = M.i_2(onClick, enabled)
            B.e_2.b(composerImpl, d0.a_2.b(sizedModifier, p.g, clickableFactory))
        }
        // When a scope is present, its d field receives a value built from the same four
        // arguments, including the original changed. When the scope is null, nothing is stored.
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = M.f_2(modifier, onClick, enabled, changed)
        }
    }

}


// Suspends until the lifecycle has reached STARTED; the observer is always removed afterwards.
suspend fun awaitStarted(owner: Lifecycle) {
    // isAtLeast also accepts states past STARTED, so the function returns at once without
    // registering an observer.
    if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    // observer is declared outside the suspend block so that finally can reach it. If the block
    // never assigns it, it stays null and nothing is removed.
    var observer: LifecycleObserver? = null
    try {
        // Resumption depends on the observer built from cont. The finally block runs whether the
        // wait resumes normally or is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = R2.c_2(cont)
            observer = startObserver
            owner.addObserver(startObserver)
        }
    } finally {
        // The captured var is copied into a val because Kotlin cannot smart-cast a var that a
        // lambda modifies.
        val registered = observer
        if (registered != null) {
            owner.removeObserver(registered)
        }
    }
}

// Draws the shadow mask into a shared bitmap, which is only recreated when it is too small.
fun renderShadowLayer(scope: h0.d_2, radius: Float): k0.g_2 {
    // The size is twice the radius rounded up. For example, radius 3.2 becomes ceil 4 and size 8,
    // and radius 5 gives 10.
    val size = 2 * Math.ceil(radius.toDouble()).toFloat().toInt()
    var bitmap: k0.g_2? = Builders.cachedBitmap
    var canvas: k0.c_2? = Builders.cachedCanvas

    // The cached bitmap is replaced only if it or the canvas is missing, or if it is narrower or
    // shorter than size. A larger bitmap is kept, so after a call with radius 10 (20 px), a later
    // call with radius 3 reuses the 20 by 20 bitmap.
    val newBitmap = bitmap == null || canvas == null || size > bitmap.a.getWidth() || size > bitmap.a.getHeight()
    if (newBitmap) {
        // A new canvas is made for each new bitmap, and both are stored together so that the
        // cached pair stays matched.
        bitmap = k0.T_2.f(size, size, 1)
        Builders.cachedBitmap = bitmap
        canvas = k0.T_2.a(bitmap)
        Builders.cachedCanvas = canvas
    }

    bitmap!!
    canvas!!

    // The draw cache is created once and then reused from Builders on every later call.
    var drawCache = Builders.cachedCache
    if (drawCache == null) {
        drawCache = m0.b_2()
        Builders.cachedCache = drawCache
    }

    val direction = scope.a.getLayoutDirection()
    val intSize = a.a_2.p(bitmap.a.getWidth(), bitmap.a.getHeight())
    val scopeParams = drawCache.a

    // The four fields of the shared parameters are saved here, pointed at this scope, its layout
    // direction, the cached canvas and the bitmap's size for the duration of the drawing, and
    // restored afterwards. Other users of drawCache therefore find them unchanged.
    val oldDensity = scopeParams.a
    val oldDirection = scopeParams.b
    val oldCanvas = scopeParams.c
    val oldSize = scopeParams.d

    scopeParams.a = scope
    scopeParams.b = direction
    scopeParams.c = canvas
    scopeParams.d = intSize

    // The three draws run between canvas.l() and canvas.s(). The first covers drawCache.h() using
    // k0.x_2.b, and the other two use the same colour value with sizes taken from radius. A later
    // draw lands on top of an earlier one.
    canvas.l()

    m0.d_2.d0(drawCache, k0.x_2.b, 0L, drawCache.h(), 0f, null, 58)

    m0.d_2.d0(drawCache, k0.T_2.d(4278190080L), 0L, a.a_2.p(radius, radius), 0f, null, 120)

    m0.d_2.w(drawCache, k0.T_2.d(4278190080L), radius, U3.e_2.l(radius, radius), null, 120)

    canvas.s()

    scopeParams.a = oldDensity
    scopeParams.b = oldDirection
    scopeParams.c = oldCanvas
    scopeParams.d = oldSize

    // The returned bitmap is the shared cached one, so the next call draws into the same object
    // again.
    return bitmap
}

/**
 * The serializer is returned unchanged when its descriptor's c() is true and is otherwise wrapped
 * in k9.a0_2.
 */
fun ensureNullable(serializer: g9.a_2): g9.a_2 {
    return if (serializer.getDescriptor().c()) serializer else k9.a0_2(serializer)
}

/**
 * Returns the value stored under key in locals.a, or null when no entry exists.
 */
fun lookupLocal(locals: J0.j, key: J0.t_2): Any? {
    return locals.a.get(key) ?: null
}

// Chooses the channel implementation for the requested capacity and overflow mode.
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: Int = 1
): X8.f_2 {
    val channel: X8.f_2
    // With the defaults of 0 and 1, the result is X8.f_2(0, null).
    if (capacity != -2) {
        if (capacity != -1) {
            channel = if (capacity != 0) {
                if (capacity != Int.MAX_VALUE) {
                    // A positive capacity other than Int.MAX_VALUE keeps its value. For example,
                    // createChannel(8, 1) gives X8.f_2(8, null) and createChannel(8, 2) gives
                    // X8.r_2(8, 2, null).
                    if (onBufferOverflow == 1) X8.f_2(capacity, null) else X8.r_2(capacity, onBufferOverflow, null)
                } else {
                    // At Int.MAX_VALUE, onBufferOverflow is ignored.
                    X8.f_2(Int.MAX_VALUE, null)
                }
            } else {
                // Capacity 0 with a non-default overflow mode becomes capacity 1, so (0, 3) gives
                // X8.r_2(1, 3, null).
                if (onBufferOverflow == 1) X8.f_2(0, null) else X8.r_2(1, onBufferOverflow, null)
            }
        } else {
            // Capacity -1 accepts only overflow mode 1, and then the result is X8.r_2(1, 2, null)
            // whatever the caller passed.
            if (onBufferOverflow != 1) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            channel = X8.r_2(1, 2, null)
        }
    } else if (onBufferOverflow == 1) {
        // Capacity -2 with overflow mode 1 takes its capacity from X8.i_2.b. Any other mode gives
        // X8.r_2 with capacity 1 and that mode.
        channel = X8.f_2(X8.i_2.b, null)
    } else {
        channel = X8.r_2(1, onBufferOverflow, null)
    }
    return channel
}

/**
 * Builds a density from the context's display metrics and font scale,
 * using a linear converter when no converter is found for the scale.
 */
fun createDensity(context: Context): X0.d_2 {
    // fontScale is read once and used for the density argument, the converter lookup and the
    // linear fallback.
    val fontScale = context.resources.configuration.fontScale
    val converter = Y0.b_2.a(fontScale)
    return X0.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        converter ?: X0.l_2(fontScale)
    )
}

/** Accepts non-empty ids that are not in the excluded set. */
fun isValidDeviceId(deviceId: String): Boolean {
    // The emptiness check comes first, so an empty id returns false without looking at
    // DeviceIds.excludedIds.
    return deviceId.isNotEmpty() && deviceId !in DeviceIds.excludedIds
}

