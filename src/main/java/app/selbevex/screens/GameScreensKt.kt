/*
 * Compose screens and helpers for a game flow, which take state objects in and send user actions
 * out through event lambdas. drawResultScreen layers a status-dependent background, the score
 * header, the result content and a status badge. addGameDestination registers the result
 * destination with its query arguments. The settings paywall and the feedback sheet with its
 * offline fallback and blocking loading dialog are built the same way from their state classes.
 * Two grid layouts size square cells from a measured container, and small helpers judge gesture
 * direction, pop back to the dashboard and locate a DataStore file.
 */
package app.selbevex.screens

import app.ui.ScreenLambda
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.screens.CellGridContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.navigation.ChangePasswordRoute
import app.auth.navigation.ReauthenticateRoute
import app.auth.navigation.SignupRoute
import app.auth.navigation.WelcomeRoute
import cards.FeaturedGameCard
import cards.GameThumbnail
import cards.LockedThumbnail
import cards.SubscriptionBanner
import app.games.Score
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.norririx.selbevex.R
import com.norririx.selbevex.onboarding.navigation.Onboarding
import com.norririx.selbevex.onboarding.navigation.OnboardingOptions
import com.norririx.selbevex.onboarding.navigation.Paywall
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.ui.rate.RateViewModel
import components.ReportWidgets
import components.AppButton as PrimaryButton
import controls.ThanksMessage
import feedback.FeedbackEvent
import feedback.FeedbackUiState
import grid.QuestionGridCells
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import errors.ErrorInfo
import status.VisibilityStatus as GridStyle
import status.ResultStatus as LevelStatus
import app.lobby.HomeRoute as DashboardRoute
import app.navgraph.TutorialNavAction
import okio.FileSystem
import okio.Path
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import paywall.PaywallContent
import paywall.PaywallFeature
import app.games.GameInfo
import app.games.GameType
import app.ui.option.TextOption
import app.ui.option.IconOption
import rating.RateForm
import app.rate.ui.RateState
import report.ReportEvent
import report.ReportState
import result.GameResultRoute
import app.settings2.AccountSettings
import subscription.SettingsEvent
import subscription.SettingsState
import theme.AppColors
import transitions.SharedContinueButton
import app.compose.screen.ClosableDialog as ErrorBanner
import ui.FeedbackInput
import components.LoadingOverlay as LoadingIndicator
import ui.PaywallLayout
import ui.ResultContent
import ui.ScreenBackHandler
import ui.StatusBadge
import ui.SubtitleText
import ui.createWavePath
import util.OnLifecycleEvent

@JvmField
var loggingEnabled : Boolean = false






/**
 * Header row for the result screen: a back button that sends Close, then a stat card and a moves
 * card separated by 12dp spacers, all built from ReportState.
 */
@Composable
fun drawScoreSummary(uiState: ReportState, onEvent: (ReportEvent) -> Unit) {
    // Modifiers apply outside-in, so the 80dp height is the content height inside the 24dp
    // padding. The row therefore spans the status bar plus 24 + 80 + 24 = 128dp.
    Row(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(24.dp).height(80.dp)) {
        ReportWidgets.BackButton(onClick = { onEvent.invoke(ReportEvent.Close) })
        Spacer(modifier = Modifier.width(12.dp))
        // The value is built as correct/total, for example correct 7 and total 10 show "7/10".
        ReportWidgets.StatCard(
            modifier = Modifier.clickable(enabled = false) { onEvent.invoke(ReportEvent.OpenScore) },
            title = stringResource(2131821389),
            value = "${uiState.correct}/${uiState.total}"
        )
        Spacer(modifier = Modifier.width(12.dp))
        ReportWidgets.MovesCard(
            modifier = Modifier.clickable(enabled = false) { onEvent.invoke(ReportEvent.OpenMoves) },
            usedMoves = uiState.usedMoves,
            totalMoves = uiState.totalMoves
        )
    }
}

/**
 * Full result screen. It forwards lifecycle events and back presses as ReportEvents, picks a
 * background from the status and stacks its layers in one Box, where later children draw over
 * earlier ones.
 */
@Composable
fun drawResultScreen(uiState: ReportState, onEvent: (ReportEvent) -> Unit) {
    OnLifecycleEvent { event -> onEvent.invoke(ReportEvent.Lifecycle(event)) }
    // Back presses reach the caller only as ReportEvent.Back; what happens next is up to the event
    // handler.
    ScreenBackHandler(false) { onEvent.invoke(ReportEvent.Back) }

    val status = uiState.status
    val isFail = status == LevelStatus.FAIL
    val isSuccess = status == LevelStatus.SUCCESS
    // SUCCESS is tested first, then FAIL. Every other status value, including any added later,
    // falls through to the try background.
    val drawableRes = if (isSuccess) {
        R.drawable.bg_preview_success
    } else if (isFail) {
        R.drawable.bg_preview_fail
    } else {
        R.drawable.bg_preview_try
    }

    // ContentScale.Crop scales the background to cover the whole screen and cuts off whatever
    // overflows, so there are no empty bands on odd aspect ratios.
    Box(modifier = Modifier.fillMaxSize().paint(painterResource(drawableRes), contentScale = ContentScale.Crop)) {
        drawScoreSummary(uiState, onEvent)
        // fillMaxHeight(0.75f) with BottomCenter alignment gives the result content the lower
        // three quarters, for example 600dp of an 800dp-tall screen. The fixed true and the other
        // flags are passed positionally and must match ResultContent's parameter order.
        ResultContent(
            Modifier.fillMaxWidth().fillMaxHeight(0.75f).align(Alignment.BottomCenter),
            uiState.result,
            isSuccess,
            isFail,
            true,
            uiState.isCompleted,
            onEvent
        )
        // The header's content ends 104dp below the status bar (24dp padding plus 80dp height), so
        // a top padding of 120dp starts the badge 16dp below it.
        Box(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 120.dp).height(80.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            StatusBadge(Modifier, status)
        }
        // The overlay comes last in the Box so it covers every other layer while uiState.isLoading
        // is true.
        if (uiState.isLoading) {
            LoadingIndicator()
        }
    }
}

/**
 * Registers the result destination under route followed by a query string that holds all seven
 * arguments. For route "result" the pattern begins "result?productId={productId}&name={name}".
 * name is declared an IntType, and the other arguments are set up by the ScreenLambda blocks
 * applied to each builder. GameResultRoute receives the back stack entry and reads the arguments
 * from it.
 */
fun NavGraphBuilder.addGameDestination(
    navController: NavController,
    route: String,
    onOpenFeedback: () -> Unit,
    onAppRate: () -> Unit,
    onLeave: () -> Unit,
    openToday: () -> Unit
) {
    composable(
        route = "$route?productId={productId}&name={name}&correct={correct}&incorrect={incorrect}&totalMoves={totalMoves}&usedMoves={usedMoves}&isCompleted={isCompleted}",
        arguments = listOf(
            navArgument("productId") { ScreenLambda(18)(this) },
            navArgument("name") { type = NavType.IntType },
            navArgument("correct") { ScreenLambda(12)(this) },
            navArgument("incorrect") { ScreenLambda(13)(this) },
            navArgument("totalMoves") { ScreenLambda(14)(this) },
            navArgument("usedMoves") { ScreenLambda(15)(this) },
            navArgument("isCompleted") { ScreenLambda(17)(this) }
        )
    ) { backStackEntry ->
        GameResultRoute(backStackEntry, navController, onLeave, onOpenFeedback, onAppRate, openToday)
    }
}

// True when the summed movement between consecutive points is more horizontal than vertical
fun isGridAligned(touches: ArrayList<SemanticsNode>): Boolean {
    // With fewer than two nodes there is no movement to measure, so an empty list or a single
    // touch counts as aligned.
    val size = touches.size
    if (size < 2) return true
    // zipWithNext yields size - 1 absolute center-to-center deltas. For centers (0,0), (10,2) and
    // (20,10) the deltas are (10,2) and (10,8).
    val points = touches.zipWithNext { previous, current ->
        Offset(
            abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x),
            abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
        )
    }
    // Summing the deltas from the previous example gives (20,10). reduce is safe here because the
    // size check guarantees at least one delta.
    val value = points.reduce { acc, offset -> acc + offset }
    // The comparison is strict, so a path with equal horizontal and vertical totals, such as a
    // perfect diagonal, returns false.
    return value.y < value.x
}










/**
 * Calling this changes the back stack. It pops every entry above the DashboardRoute destination
 * and that entry too, and returns popBackStack's result, which is true only when at least one
 * entry was popped and navigation moved elsewhere.
 */
fun hasGameDestination(navController: NavController): Boolean {
    return navController.popBackStack<DashboardRoute>(inclusive = true)
}

/**
 * Builds the path filesDir/datastore/<name>.preferences_pb. For example "settings" maps to
 * files/datastore/settings.preferences_pb, the same place Preferences DataStore uses for a store
 * of that name. applicationContext keeps the result the same whichever Context calls it. The file
 * itself is neither created nor checked.
 */
fun Context.getDataStoreFile(name: String) : File {
    val fileName = "$name.preferences_pb"
    return File(applicationContext.filesDir, "datastore/$fileName")
}








/**
 * Maps SettingsState onto a PaywallContent. Price, countdown, discount percent and trial days come
 * from state, while the title, subtitle and two features come from resources. The three lambdas
 * send Close, Subscribe and Restore in that order.
 */
@Composable
fun drawSettingsScreen(uiState: SettingsState, onEvent: (SettingsEvent) -> Unit) {
    val price = uiState.priceText
    val title = stringResource(2131821138)
    val subtitle = stringResource(2131821571)
    val features = listOf(
        PaywallFeature(painterResource(2131166688), stringResource(2131822056), stringResource(2131822057)),
        PaywallFeature(painterResource(2131166042), stringResource(2131821072), stringResource(2131821073))
    )
    // All arguments are positional. Several share a type (the String title and subtitle, the Int
    // resource ids), so reordering them would still compile but show the wrong values.
    val content = PaywallContent(
        price,
        2131166782,
        title,
        subtitle,
        features,
        uiState.countdown,
        2131821091,
        uiState.discountPercent,
        uiState.trialDays,
        true
    )
    // The callback order must match PaywallLayout's parameters, or a close tap would send
    // Subscribe, for example.
    PaywallLayout(
        content,
        { onEvent(SettingsEvent.Close) },
        { onEvent(SettingsEvent.Subscribe) },
        { onEvent(SettingsEvent.Restore) }
    )
}

/**
 * Two-line header: a 20sp titleSmall title over a secondary-colored labelLarge description, with
 * 24dp side insets.
 */
@Composable
fun drawHeader(title: String, description: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(
            title,
            color = AppColors.text,
            style = MaterialTheme.typography.titleSmall.copy(fontSize = 20.sp)
        )
        // A Spacer with only top padding is 8dp tall and zero wide, so it just adds an 8dp gap
        // between the two texts.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(description, color = AppColors.textSecondary, style = MaterialTheme.typography.labelLarge)
    }
}



/**
 * Centered white headline used by both feedback states. A null text is shown as an empty string,
 * so callers can pass nullable values.
 */
@Composable
fun drawCaption(text: String?) {
    Text(
        text = text ?: "",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}


/**
 * Lays out a possibly ragged 2D array as square cells. The column count is the longest row's
 * length, and each cell's content receives its (row, column) pair and value.
 */
@Composable
fun drawGridLayout(
    modifier: Modifier,
    cells: Array<Array<Any?>>,
    spacing: Float,
    style: GridStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (Pair<Int, Int>, Any?) -> Unit
) {
    val rows = cells.size
    var columns = 0
    cells.forEach { slotsInRow ->
        if (slotsInRow.size > columns) {
            columns = slotsInRow.size
        }
    }
    // No rows, or rows that are all empty, draw nothing, which also keeps the divisions below from
    // dividing by zero.
    if (columns == 0 || rows == 0) return

    val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Square cells sized by whichever dimension runs out first
    val cellSize = if (containerSize.value.width / columns * rows < containerSize.value.height) {
        // Integer pixel division truncates. A 1000px width over 3 columns gives 333px cells.
        // Before the first measurement the size is 0x0, 0 < 0 is false, and the height branch
        // yields 0dp cells.
        with(LocalDensity.current) { (containerSize.value.width / columns).toDp() }
    } else {
        with(LocalDensity.current) { (containerSize.value.height / rows).toDp() }
    }
    // Forcing left-to-right keeps column 0 on the left even in right-to-left locales, so cell
    // positions match array indices.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The rows are drawn by the grid's body (app.screens.CellGridContent), which also stores the
        // measured size in containerSize. spacing is padding inside each cell, so content gets
        // cellSize minus twice spacing on each axis. Rows shorter than the longest row simply hold
        // fewer boxes.
        CellGridContent(
            modifier, verticalArrangement, containerSize as MutableState<Any?>, rows, horizontalArrangement, cells,
            0.dp, style, columns, cellSize, spacing.dp, content
        )()
    }
}

/**
 * Variant with 24dp of vertical padding. It records its own size through onSizeChanged and hands
 * CellGridContent a fresh null state in place of the size holder.
 */
@Composable
fun drawSpacedGridLayout(
    modifier: Modifier,
    cells: Array<Array<Any?>>,
    spacing: Float,
    style: GridStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (Pair<Int, Int>, Any?) -> Unit
) {
    val rows = cells.size
    var columns = 0

    cells.forEach { slotsInRow ->
        if (slotsInRow.size > columns) {
            columns = slotsInRow.size
        }
    }
    if (columns == 0 || rows == 0) return

    val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
    val gap = 24.dp
    // When height is the limit, the gaps between and around the rows are taken out first
    val cellSize = if (containerSize.value.width / columns * rows < containerSize.value.height) {
        with(LocalDensity.current) { (containerSize.value.width / columns).toDp() }
    } else {
        (with(LocalDensity.current) { containerSize.value.height.toDp() } - (rows + 1) * gap) / rows
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        CellGridContent(
            modifier.onSizeChanged { containerSize.value = it }.padding(vertical = gap), verticalArrangement,
            remember { mutableStateOf<Any?>(null) }, rows, horizontalArrangement, cells, 0.dp, style, columns, cellSize,
            spacing.dp, content
        )()
    }
}



/**
 * Blocking loading dialog shown while visible is true; no timer is involved. Back presses and
 * outside taps cannot dismiss it.
 */
@Composable
fun drawTimedMessage(visible: Boolean) {
    var showDialog by remember { mutableStateOf(false) }
    // showDialog is overwritten from visible on every recomposition, so a dismiss request that
    // clears it only lasts until the next recomposition.
    showDialog = visible
    if (showDialog) {
        Dialog(
            onDismissRequest = { showDialog = false },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            LoadingIndicator()
        }
    }
}

/**
 * Feedback form with an offline fallback. Text and error flags live in local remembered state, the
 * submit button passes the text to onSubmit, and the close and error-dismiss actions go to their
 * callbacks.
 */
@Composable
fun drawResultSheet(
    onSubmit: (String) -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onDismissError: () -> Unit,
    error: ErrorInfo?,
    isOffline: Boolean
) {
    // Offline returns before any remember call, so the form's state leaves composition. Coming
    // back online starts again with empty text.
    if (isOffline) {
        drawFooterButton(onRetry)
        return
    }
    // These two states are handed to FeedbackInput and read back to enable the submit button.
    val feedback = remember { mutableStateOf("") }
    val hasError = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        Column(
            modifier = Modifier.wrapContentHeight().imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two spacers together push the image 44dp below the status bar.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.height(36.dp))
            Image(
                painter = painterResource(2131165727),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 50.dp)
            )
            drawCaption(stringResource(2131821880))
            Text(
                text = stringResource(2131821010),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            FeedbackInput(false, feedback, hasError)
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(2131822005),
                enabled = !hasError.value && feedback.value.isNotEmpty(),
                onClick = { onSubmit(feedback.value) }
            )
        }
        // Outside the Column with Box's default TopStart alignment, the close icon overlays the
        // top-left corner. The clip keeps its ripple circular.
        Image(
            painter = painterResource(2131166151),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 20.dp)
                .clip(CircleShape)
                .clickable { onClose() }
        )
        // A non-null error shows a banner drawn last, so it sits above the form. Dismissing it is
        // left to onDismissError, which must clear the error in state.
        error?.let {
            ErrorBanner(Modifier.fillMaxWidth().padding(16.dp), it.title, it.message, onDismissError)
        }
    }
}

/**
 * Binds FeedbackUiState to the sheet by wrapping each callback in its FeedbackEvent.
 */
@Composable
fun drawResultsPanel(uiState: FeedbackUiState, onEvent: (FeedbackEvent) -> Unit) {
    val isOffline = uiState.isOffline
    drawResultSheet(
        { text -> onEvent(FeedbackEvent.Send(text)) },
        { onEvent(FeedbackEvent.Close) },
        { onEvent(FeedbackEvent.Retry) },
        { onEvent(FeedbackEvent.DismissError) },
        uiState.error,
        isOffline
    )
    // This call sits outside drawResultSheet's offline check, so the loading dialog can appear
    // over either branch whenever isSending is true.
    drawTimedMessage(uiState.isSending)
}


/**
 * Centered image, caption, secondary text and one button. Whatever callback is passed runs on tap;
 * in this file it receives the feedback sheet's retry action.
 */
@Composable
fun drawFooterButton(onRateClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.wrapContentHeight().align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131166864),
                contentDescription = null,
                modifier = Modifier.wrapContentHeight()
            )
            Spacer(modifier = Modifier.height(24.dp))
            drawCaption(stringResource(2131821685))
            Text(
                text = stringResource(2131820992),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(2131820719),
                onClick = { onRateClick() }
            )
        }
    }
}
