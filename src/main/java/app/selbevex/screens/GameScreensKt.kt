package app.selbevex.screens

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.auth.navigation.ChangePasswordRoute
import app.auth.navigation.ReauthenticateRoute
import app.auth.navigation.SignupRoute
import app.auth.navigation.WelcomeRoute
import cards.FeaturedGameCard
import cards.GameThumbnail
import cards.LockedThumbnail
import cards.SubscriptionBanner
import catalog.ItemInfo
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
import com.norririx.selbevex.onboarding.navigation.onboardingComposable
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.games.model.Event
import com.norririx.selbevex.ui.rate.RateViewModel
import components.ReportWidgets
import controls.PrimaryButton
import controls.ThanksMessage
import controls.WeekActivityChart
import destinations.Destination
import destinations.HomeRoute
import feedback.FeedbackEvent
import feedback.FeedbackUiState
import games.GamesRoute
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
import model.ErrorInfo
import model.GridStyle
import model.LevelStatus
import navigation.DashboardRoute
import app.navgraph.TutorialNavAction
import okio.FileSystem
import okio.Path
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import paywall.PaywallContent
import paywall.PaywallFeature
import products.ProductInfo
import products.ProductType
import questions.QuestionData
import app.ui.option.TextOption
import quiz.AnswerOption
import quiz.ChoiceOption
import app.ui.option.IconOption
import rating.RateForm
import rating.RateState
import report.ReportEvent
import report.ReportState
import result.GameResultRoute
import app.settings2.AccountSettings
import state.GamesUiState
import subscription.SettingsEvent
import subscription.SettingsState
import theme.AppColors
import transitions.SharedContinueButton
import ui.ErrorBanner
import ui.FeedbackInput
import ui.LoadingIndicator
import ui.PaywallLayout
import ui.ResultContent
import ui.ScreenBackHandler
import ui.StatusBadge
import ui.SubtitleText
import ui.createWavePath
import util.OnLifecycleEvent
import weekly.CategoryProgress
import weekly.GameCategory
import weekly.TimeProgress
import weekly.WeeklyReportState
import widgets.Header
import widgets.formatDuration

@JvmField
var loggingEnabled : Boolean = false

@Composable
fun drawAnswerOptions(option: IconOption, onEvent: (IconOption) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .background(AppColors.surfaceVariant, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onEvent.invoke(option) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(option.icon), contentDescription = stringResource(option.text2))
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(option.text2), color = AppColors.text, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun drawQuestion(question: TextOption, onEvent: (IconOption) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        drawTitleResource(title = question.title)
        Spacer(modifier = Modifier.height(40.dp))
        LazyVerticalGrid(
            columns = QuestionGridCells(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            items(question.options) { option -> drawAnswerOptions(option, onEvent) }
        }
    }
}

@Composable
fun drawTitleResource(title: Int, modifier: Modifier = Modifier) {
    val text = stringResource(title)
    drawText(
        text = text,
        modifier = modifier
    )
}

@Composable
fun drawText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}


@Composable
fun drawScoreSummary(uiState: ReportState, onEvent: (ReportEvent) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(24.dp).height(80.dp)) {
        ReportWidgets.BackButton(onClick = { onEvent.invoke(ReportEvent.Close) })
        Spacer(modifier = Modifier.width(12.dp))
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
 * Always draws five rows. Row i uses the set's i-th element in iteration order. Slots past the end
 * of the set show the generic row as not completed, and elements beyond five are not shown.
 */
@Composable
fun drawStepIndicators(steps: Set<GameCategory>) {
    (0..4).forEach { index ->
        val category = steps.elementAtOrNull(index)
        val (text, color, icon) = if (category == null) Triple(stringResource(R.string.filter_result_game), AppColors.neutral, R.drawable.ic_game) else when (category) {
            GameCategory.ONE -> Triple(stringResource(R.string.filter_visual_game), AppColors.categoryOne, R.drawable.ic_glasses)
            GameCategory.TWO -> Triple(stringResource(R.string.filter_logic_game), AppColors.categoryTwo, R.drawable.ic_brain)
            GameCategory.THREE -> Triple(stringResource(R.string.filter_matrix_game), AppColors.categoryThree, R.drawable.ic_binary)
            GameCategory.FOUR -> Triple(stringResource(R.string.filter_other_game), AppColors.categoryFour, R.drawable.ic_lightbulb)
        }
        drawStepItem(text = text, res = icon, tint = color, isCompleted = category != null)
        if (index != 4) {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun drawResultScreen(uiState: ReportState, onEvent: (ReportEvent) -> Unit) {
    OnLifecycleEvent { event -> onEvent.invoke(ReportEvent.Lifecycle(event)) }
    ScreenBackHandler(false) { onEvent.invoke(ReportEvent.Back) }

    val status = uiState.status
    val isFail = status == LevelStatus.FAIL
    val isSuccess = status == LevelStatus.SUCCESS
    // Any status other than SUCCESS or FAIL gets the "try" background.
    val drawableRes = if (isSuccess) {
        R.drawable.bg_preview_success
    } else if (isFail) {
        R.drawable.bg_preview_fail
    } else {
        R.drawable.bg_preview_try
    }

    Box(modifier = Modifier.fillMaxSize().paint(painterResource(drawableRes), contentScale = ContentScale.Crop)) {
        drawScoreSummary(uiState, onEvent)
        ResultContent(
            Modifier.fillMaxWidth().fillMaxHeight(0.75f).align(Alignment.BottomCenter),
            uiState.result,
            isSuccess,
            isFail,
            true,
            uiState.isCompleted,
            onEvent
        )
        Box(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 120.dp).height(80.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            StatusBadge(Modifier, status)
        }
        // The loading indicator is drawn last, so it covers everything else in the Box.
        if (uiState.isLoading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun drawScoreChart(pointsMap: Map<String, Long>, gameData: Map<String, CategoryProgress>) {
    // Returning here keeps maxBy from running on an empty list, where it would throw.
    if (pointsMap.isEmpty()) return
    // Sorting is ascending, so the top category is drawn rightmost. Only the first five entries
    // get a column.
    val sortedPoints = pointsMap.toList().sortedBy { it.second }
    val maxPoints = sortedPoints.maxBy { it.second }.second

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .height(200.dp)
        .background(AppColors.surface, MaterialTheme.shapes.medium)
    ) {
        // There are always five columns. A slot without an entry gets a zero-height bar and the
        // fallback icon.
        repeat(5) { index ->
            val entry = sortedPoints.getOrNull(index)
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val points = entry?.second ?: 0L

                // Bar height is relative to the best category
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                    // Every category tied with the top score is highlighted.
                    val color = if (points == maxPoints) AppColors.primary else AppColors.barInactive
                    Box(modifier = Modifier
                        .fillMaxHeight(if (maxPoints > 0L) points.toFloat() / maxPoints else 0f)
                        .width(20.dp)
                        .padding(top = 16.dp)
                        .background(color, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    )
                }
                HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.surfaceVariant)

                // Falls back to ic_empty when the category is missing from gameData.
                val drawableId = gameData[entry?.first]?.iconRes ?: R.drawable.ic_empty
                val url = gameData[entry?.first]?.imageUrl
                if (url != null) {
                    // The URL serves as both memory and disk cache key. The local icon shows while
                    // the image loads.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .memoryCacheKey(url)
                            .diskCacheKey(url)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).size(36.dp),
                        placeholder = painterResource(drawableId),
                        contentScale = ContentScale.Inside
                    )
                } else {
                    Image(
                        painter = painterResource(id = drawableId),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).size(36.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun drawReportScreen(uiState: WeeklyReportState, onBack: TutorialNavAction) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.background, RectangleShape)
        .systemBarsPadding()) {
        Header(Modifier.background(AppColors.surface, RectangleShape), stringResource(R.string.weekly_reports), onBack)
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(2131166915), contentDescription = null)
                Text(
                    uiState.title,
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.text,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            WeekActivityChart(
                Modifier
                    .padding(24.dp)
                    .background(AppColors.surface, MaterialTheme.shapes.medium)
                    .padding(vertical = 32.dp),
                uiState.dailyActivity
            )
            drawLevelLabel(uiState.trainingTime)
            drawScoreRow(stringResource(2131820953), uiState.averageTime)
            drawSubheading(Modifier.padding(horizontal = 24.dp), stringResource(2131822058))
            Spacer(modifier = Modifier.height(16.dp))
            drawStepIndicators(uiState.completedCategories)
            // The chart is drawn only when some category scored, so its top score is positive.
            if (uiState.categoryPoints.values.any { it > 0L }) {
                drawSubheading(
                    Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp),
                    stringResource(2131821375)
                )
                drawScoreChart(pointsMap = uiState.categoryPoints, gameData = uiState.categories)
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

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
            navArgument("productId") { type = NavType.StringType },
            navArgument("name") { type = NavType.IntType },
            navArgument("correct") { type = NavType.IntType },
            navArgument("incorrect") { type = NavType.IntType },
            navArgument("totalMoves") { type = NavType.IntType },
            navArgument("usedMoves") { type = NavType.IntType },
            navArgument("isCompleted") { type = NavType.BoolType }
        )
    ) { backStackEntry ->
        GameResultRoute(backStackEntry, navController, onLeave, onOpenFeedback, onAppRate, openToday)
    }
}

// True when the summed movement between consecutive points is more horizontal than vertical
fun isGridAligned(touches: ArrayList<J0.n_2>): Boolean {
    val size = touches.size
    // Zero or one point gives no movement to judge, so it counts as aligned.
    if (size < 2) return true
    // Per-step deltas are absolute, so back-and-forth motion adds up instead of cancelling. Ties,
    // including no movement at all, return false.
    val points = touches.zipWithNext { previous, current ->
        Offset(
            abs(previous.e().a().x - current.e().a().x),
            abs(previous.e().a().y - current.e().a().y)
        )
    }
    val value = points.reduce { acc, offset -> acc + offset }
    return value.y < value.x
}

/**
 * Returns 0 when there are no children, no items, or either edge child is null. Without smooth
 * scrollbars the result counts the adapter positions from startChild to endChild inclusive, so
 * positions 3 and 7 give 5. With them it is the pixel span between the two children's decorated
 * edges, capped at the helper's total space.
 */
fun computeLinearScrollOffset(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }
    val div: Int = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
    return Math.min(orientationHelper.totalSpace, div)
}

fun computeLinearScrollRange(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }

    val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))

    // This is the number of items ahead of the attached ones in layout order. With 20 items and
    // positions 5..9 attached, it is 5 normally and 20 - 9 - 1 = 10 when reversed. maxOf keeps it
    // at 0 or above.
    val itemsBefore = if (reverseLayout) maxOf(0, state.itemCount - maxPosition - 1) else maxOf(0, minPosition)

    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    val childSize = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
    val spanCount = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    val itemSize = childSize.toFloat() / spanCount
    // The result is the average item size times itemsBefore, plus how far startChild sits above
    // the padded start. Edges spanning 300 px over positions 5..9 give 60 px per item; with 5
    // items before and startChild 20 px above, that is 5 * 60 + 20 = 320.
    return Math.round(itemsBefore * itemSize + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(startChild)))
}

/**
 * Uses the same empty guards as above. Without smooth scrollbars the result is the whole item
 * count. With them it is the average attached item size times the item count: 300 px over 5
 * positions with 40 items gives 60 * 40 = 2400. The float is truncated, not rounded.
 */
fun computeLinearScrollExtent(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return state.itemCount
    }
    val div: Int = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
    return ((div.toFloat() / (Math.abs(
        layoutManager.getPosition(startChild) - layoutManager.getPosition(
            endChild
        )
    ) + 1)) * state.itemCount).toInt()
}

/**
 * Empties the directory depth-first: a subdirectory is emptied before it is deleted. The directory
 * passed in is kept. A missing directory returns silently. A failure on one entry does not stop
 * the others; once all entries have been tried, the first IOException is rethrown and later ones
 * are dropped.
 */
fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val files: List<Path>
    try {
        files = fileSystem.list(directory)
    }
    catch (_: FileNotFoundException) {
        return
    }

    var firstException: IOException? = null
    for (file in files) {
        try {
            if (fileSystem.metadata(file).isDirectory) {
                deleteRecursively(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    val iOException: IOException = firstException ?: return

    throw iOException
}

/**
 * Walks the ContextWrapper base chain until it reaches an Application. Throws
 * IllegalStateException when the chain ends at a context that is neither a wrapper nor an
 * Application.
 */
fun findApplication(context: Context): Application {
    var context2 = context
    if (context is Application) {
        return context
    }
    while (true) {
        val wrapper = context2 as? ContextWrapper ?: break
        val baseContext = wrapper.baseContext
        context2 = baseContext
        if (baseContext is Application) {
            return baseContext
        }
    }
    throw IllegalStateException(
        "Could not find an Application in the given context: $context"
    )
}

fun loadDrawable(context: Context, resId: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(context, resId)
}

fun getInstance(instanceName: String): g3.a_2 {
    // The lookup and the insertion both run under the lock on g3.a_2.c. Two callers racing here
    // with the same name therefore get the same g3.a_2, not two of them.
    synchronized (g3.a_2.c) {
        val instances = g3.a_2.d
        return instances.getOrPut(instanceName) { g3.a_2() } as g3.a_2
    }
}

/**
 * Returns null when the activity has no parent. A parent that has no parent of its own gets a
 * main/launcher intent from makeMainActivity; any other parent gets a plain explicit intent.
 * Throws NameNotFoundException if the package manager does not know either component.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityIntent(context: Context, componentName: ComponentName): Intent? {
    val parentActivityName = getParentActivityName(context, componentName)
    if (parentActivityName == null) {
        return null
    }
    val parentComponent = ComponentName(componentName.packageName, parentActivityName)
    if (getParentActivityName(context, parentComponent) == null) {
        return Intent.makeMainActivity(parentComponent)
    }
    return Intent().setComponent(parentComponent)
}

/**
 * A parent declared on the activity wins, and the meta-data key is read only when that is null. A
 * meta-data value starting with '.' is relative to the package, so ".Home" becomes the package
 * name followed by ".Home".
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, componentName: ComponentName): String? {
    val activityInfo = context.packageManager.getActivityInfo(
        componentName,
        if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    )
    val declaredParent = activityInfo.parentActivityName
    if (declaredParent != null) {
        return declaredParent
    }
    val metaData = activityInfo.metaData ?: return null
    val parentActivityName = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    if (parentActivityName[0] == '.') {
        return context.packageName + parentActivityName
    }
    return parentActivityName
}

fun isPunctuationType(codePoint: Int): Boolean {
    // True for seven of the Character.getType categories. Every other category, unassigned code
    // points included, gives false.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun hasGameDestination(navController: NavController): Boolean {
    // Pops up to and including the first DashboardRoute. Returns true only when one was found, and
    // it changes the stack either way it succeeds.
    return navController.popBackStack<DashboardRoute>(inclusive = true)
}

fun NavController.navigateToGameResult(route: String, productId: String, moves: Int, isComplete: Boolean, completed1: Int, completed2: Int) {
    navigate("$route?productId=$productId&name=$moves&correct=$completed1&incorrect=$completed2&isCompleted=$isComplete")
}

fun Context.getDataStoreFile(name: String) : File {
    // For "settings" this gives <filesDir>/datastore/settings.preferences_pb. The files dir always
    // comes from the application context, even when an activity is passed.
    val fileName = "$name.preferences_pb"
    return File(applicationContext.filesDir, "datastore/$fileName")
}

fun navigateToDestination(navController: NavController, destination: Destination) {
    when (destination) {
        Destination.FEEDBACK -> navController.navigate("feedback")
        Destination.RATE_US -> navController.navigate("rate_us")
        Destination.WEEKLY_REPORT -> navController.navigate("weekly_report")
        // Clears the whole back stack, so back cannot return past onboarding.
        Destination.ONBOARDING -> navController.navigate(Onboarding) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
        Destination.PAYWALL -> navController.navigate(Paywall())
        Destination.HOME -> {
            // Drops any existing home entry first so that one fresh home ends on top. The pop
            // result is ignored, so this also works when home is absent.
            navController.popBackStack(HomeRoute, true)
            navController.navigate(HomeRoute)
        }
        Destination.SETTINGS -> {
            // Returns to an existing settings entry and pushes a new one only when none is on the
            // stack.
            if (!navController.popBackStack(AccountSettings, false)) {
                navController.navigate(AccountSettings)
            }
        }
        // launchSingleTop stops a second welcome entry from stacking on top of an existing one.
        Destination.WELCOME -> navController.navigate(WelcomeRoute) { launchSingleTop = true }
        Destination.CHANGE_PASSWORD -> navController.navigate(ChangePasswordRoute)
        Destination.REAUTHENTICATE -> navController.navigate(ReauthenticateRoute)
        Destination.SIGNUP -> navController.navigate(SignupRoute)
        Destination.GAMES -> navController.navigate(GamesRoute())
    }
}


/**
 * Reads the metadata root from a font file mapped into memory. It works on a duplicate, so the
 * caller's buffer keeps its own position, and reads every field big-endian. Throws IOException
 * when the table count is over 100, when no table has the wanted tag, or when no entry in that
 * table matches.
 */
@Throws(IOException::class)
fun readFontMetadata(mappedByteBuffer: MappedByteBuffer): MetadataList {
    val duplicate = mappedByteBuffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    // The header is read as 4 skipped bytes, then an unsigned 16-bit table count, then 6 more
    // skipped bytes before the first table record.
    duplicate.position(duplicate.position() + 4)
    val tableCount = duplicate.getShort().toInt() and 0xffff
    // Caps the scan on a corrupt or non-font buffer. At most 100 records of 16 bytes each, so 1600
    // bytes, are ever read.
    if (tableCount > 100) throw IOException("Cannot read metadata.")
    duplicate.position(duplicate.position() + 6)
    var metadataOffset = -1L
    // Each record is 16 bytes: a tag, 4 skipped bytes, a 32-bit offset, and 4 more skipped bytes.
    // The loop stops at the first record whose tag matches.
    for (index in 0 until tableCount) {
        // offsets are unsigned, so they are read as masked longs
        val tag = duplicate.getInt()
        duplicate.position(duplicate.position() + 4)
        val offset = duplicate.getInt().toLong() and 0xffffffffL
        duplicate.position(duplicate.position() + 4)
        // metadata table tag
        if (1835365473 == tag) {
            metadataOffset = offset
            break
        }
    }
    if (metadataOffset != -1L) {
        // The net effect is position(metadataOffset). The offset is narrowed to Int, so only
        // tables within the first 2 GiB can be reached.
        duplicate.position(duplicate.position() + (metadataOffset - duplicate.position()).toInt())
        // 12 bytes of the table's own header come before the unsigned entry count.
        duplicate.position(duplicate.position() + 12)
        val groupCount = duplicate.getInt().toLong() and 0xffffffffL
        var index = 0
        // Each entry is 12 bytes: a tag, an offset and one ignored int. Either of the two tags is
        // accepted, and the first match wins.
        while (index < groupCount) {
            val tag = duplicate.getInt()
            val offset = duplicate.getInt().toLong() and 0xffffffffL
            duplicate.getInt()
            if (1164798569 == tag || 1701669481 == tag) {
                // Entry offsets are relative to the table start, so the table offset is added
                // back. A table at 4096 with an entry offset of 64 puts the root at 4160.
                duplicate.position((offset + metadataOffset).toInt())
                return MetadataList.getRootAsMetadataList(duplicate)
            }
            index++
        }
    }
    throw IOException("Cannot read metadata.")
}

@Composable
fun drawAnswerSelection(onEvent: (AnswerOption) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        drawTitleResource(title = 2131820595)
        SubtitleText(text = 2131820594)
        Spacer(modifier = Modifier.height(60.dp))
        LazyVerticalGrid(
            columns = QuestionGridCells(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(AnswerOption.entries) { answer -> drawAnswerButton(answer, onEvent) }
        }
    }
}

/**
 * Writes the values only when dataset_id, endpoint and access_key are all present, each stored
 * through toString. apply writes in the background. The log line gets a fixed mask in place of the
 * access key.
 */
fun saveCloudBridgeSettings(map: HashMap<String?, Any>) {
    val appContext = FacebookSdk.getApplicationContext()
    val sharedPreferences = appContext.getSharedPreferences(
        "com.facebook.sdk.CloudBridgeSavedCredentials",
        0
    ) ?: return
    val datasetId = map["dataset_id"]
    val endpoint = map["endpoint"]
    val accessKey = map["access_key"]
    if (datasetId != null && endpoint != null && accessKey != null) {
        sharedPreferences.edit()?.putString("dataset_id", datasetId.toString())
            ?.putString("endpoint", endpoint.toString())
            ?.putString("access_key", accessKey.toString())
            ?.apply()
        Logger.log(LoggingBehavior.APP_EVENTS, "K3.c", " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, endpoint, "****")
    }
}

@Composable
fun drawAnswerButton(answer: AnswerOption, onEvent: (AnswerOption) -> Unit) {
    // The when is exhaustive, so a new AnswerOption needs its own icon and label here.
    val (iconRes, descriptionRes) = when (answer) {
        AnswerOption.A -> Pair(R.drawable.ic_answer_a, R.string.label_option_a)
        AnswerOption.B -> Pair(R.drawable.ic_answer_b, R.string.label_option_b)
        AnswerOption.C -> Pair(R.drawable.ic_answer_c, R.string.label_option_c)
        AnswerOption.D -> Pair(R.drawable.ic_answer_d, R.string.label_option_d)
    }

    val icon = painterResource(iconRes)
    val label = stringResource(descriptionRes)

    Box(modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.0f)
        .background(AppColors.surfaceVariant, MaterialTheme.shapes.small)
        .clip(MaterialTheme.shapes.small)
        .clickable { onEvent.invoke(answer) }
    ) {
        Image(
            painter = icon,
            contentDescription = label,
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter).padding(16.dp),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(AppColors.primary, MaterialTheme.shapes.small)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 8.dp),
                color = AppColors.background,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Image(
                painter = painterResource(2131165802),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.background, BlendMode.SrcIn)
            )
        }
    }
}

/**
 * Draws the fill image clipped to a wave path whose level follows progress. Each change animates
 * linearly over 2 s from the current value.
 */
@Composable
fun drawWaveFill(modifier: Modifier, progress: Float) {
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier.onSizeChanged { size = it }, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.bg_interest), contentDescription = null)
        // The fill is only drawn once the container has been measured
        if (size != IntSize.Zero) {
            val fill by animateFloatAsState(
                targetValue = progress,
                animationSpec = tween(durationMillis = 2000, easing = LinearEasing),
                label = "wave-fill"
            )
            // At 0 only the background shows. At 1 the full image is drawn unclipped and no path
            // is built.
            if (fill != 0f) {
                if (fill == 1f) {
                    Image(painter = painterResource(2131165771), contentDescription = null)
                } else {
                    // The wave phase grows with the fill: 0.4 * 5π = 2π.
                    val wavePath = createWavePath(fill, fill * 5 * 3.1415927f, size.toSize())
                    Image(
                        painter = painterResource(2131165771),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(GenericShape { _, _ -> addPath(wavePath) })
                            .clipToBounds()
                            .drawWithContent { clipPath(wavePath) { this@drawWithContent.drawContent() } }
                    )
                    Image(
                        painter = painterResource(2131165772),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.background, BlendMode.SrcIn)
                    )
                }
            }
        }
    }
}

@Composable
fun drawItemCard(modifier: Modifier = Modifier, item: ItemInfo, flags: Int, onEvent: (Event) -> Unit) {
    Column(modifier = modifier
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .clickable(enabled = !item.isLocked) { onEvent(Event.GameClicked(item)) }
    ) {
        val imageModifier = Modifier.size(156.dp, 104.dp).clip(MaterialTheme.shapes.small)
        // A thumbnail needs both an unlocked item and a score; otherwise the locked placeholder is
        // shown.
        if (!item.isLocked && item.score != null) {
            GameThumbnail(imageModifier, item.image, item.score, flags, item.isNew)
        } else {
            LockedThumbnail(imageModifier)
        }
        val titleRes = item.titleRes
        // The title comes from the string resource first, then from text, then falls back to an
        // empty string.
        val title = if (titleRes != null) {
            stringResource(titleRes)
        } else {
            item.text ?: ""
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).width(156.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.bodyMedium
        )
        item.subtitle?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.width(156.dp),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
fun drawSection(title: Int, items: List<ItemInfo>, score: Score, onEvent: (Event) -> Unit) {
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.headlineSmall
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(items) { item ->
                drawItemCard(item = item, flags = score.level, onEvent = onEvent)
            }
        }
    }
}

@Composable
fun drawGamesScreen(navController: NavHostController) {
    val model: GamesViewModel = koinViewModel()
    OnLifecycleEvent { event -> model.onEvent(Event.Lifecycle(event)) }
    // The key is constant, so effects are collected once for as long as this stays in composition
    // and are not restarted on recomposition.
    LaunchedEffect("effect") {
        model.effects.collect { destination -> navigateToDestination(navController, destination) }
    }
    val uiState by model.uiState.collectAsState()
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
        drawGamesList(
            Modifier.fillMaxSize().padding(bottom = if (!uiState.isSubscribed) 60.dp else 0.dp),
            uiState,
            model::onEvent
        )
        SubscriptionBanner(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            2131822073,
            uiState.isSubscribed,
            { model.onEvent(Event.OpenPaywall) }
        )
    }
}

@Composable
fun drawLevelLabel(time: TimeProgress) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        drawSubheading(Modifier.weight(1f), stringResource(2131822171))
        Text(
            text = formatDuration(context, time.current),
            color = AppColors.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun drawSettingsScreen(uiState: SettingsState, onEvent: (SettingsEvent) -> Unit) {
    val price = uiState.priceText
    val title = stringResource(2131821138)
    val subtitle = stringResource(2131821571)
    val features = listOf(
        PaywallFeature(painterResource(2131166688), stringResource(2131822056), stringResource(2131822057)),
        PaywallFeature(painterResource(2131166042), stringResource(2131821072), stringResource(2131821073))
    )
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
    PaywallLayout(
        content,
        { onEvent(SettingsEvent.Close) },
        { onEvent(SettingsEvent.Subscribe) },
        { onEvent(SettingsEvent.Restore) }
    )
}

@Composable
fun drawHeader(title: String, description: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(
            title,
            color = AppColors.text,
            style = MaterialTheme.typography.titleSmall.copy(fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(description, color = AppColors.textSecondary, style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
fun drawSharedQuestion(
    question: QuestionData,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (QuestionData) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The selection is held only by remember, so it resets when this leaves composition. The
        // continue button stays hidden until an option is picked.
        val selectedIndex = remember { mutableIntStateOf(-1) }
        val index = selectedIndex.intValue
        // Nothing is filled until an answer is picked
        val fill = if (index < 0) 0f else Math.min(1.0f, index * 0.2f + 0.4f)
        // Picking index 0 gives 0.4, 1 gives 0.6, 2 gives 0.8, and 3 or higher is capped at 1.0.
        drawWaveFill(Modifier.padding(vertical = 12.dp), fill)
        drawTitleResource(title = 2131820990)
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(question.options) { optionIndex, option ->
                drawChoiceLabel(option, selectedIndex.intValue == optionIndex) { selectedIndex.intValue = optionIndex }
            }
        }
        SharedContinueButton(
            visible = selectedIndex.intValue >= 0,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope
        ) {
            onEvent.invoke(question)
        }
    }
}

@Composable
fun drawChoiceLabel(option: ChoiceOption, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = stringResource(option.textRes),
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) AppColors.primary else AppColors.surfaceVariant, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = if (selected) AppColors.background else AppColors.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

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

@Composable
fun drawOnboardingHost(navController: NavHostController, startDestination: Any, onboardingOptions: OnboardingOptions) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        onboardingComposable(
            navController = navController,
            options = onboardingOptions
        )
    }
}

@Composable
fun drawGridLayout(
    modifier: Modifier,
    cells: Array<Array<Any?>>,
    spacing: Dp,
    style: GridStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (Any?) -> Unit
) {
    val rows = cells.size
    var columns = 0
    cells.forEach { slotsInRow ->
        if (slotsInRow.size > columns) {
            columns = slotsInRow.size
        }
    }
    // A grid with no rows, or with only empty rows, draws nothing. This also keeps the divisions
    // below from dividing by zero.
    if (columns == 0 || rows == 0) return

    // The size is zero until the first onSizeChanged. Cells therefore measure 0 on the first pass
    // and get their real size on the recomposition that this state change triggers.
    val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Square cells sized by whichever dimension runs out first
    val cellSize = if (containerSize.value.width / columns * rows < containerSize.value.height) {
        // Division is in whole pixels. At 300 x 500 px with 3 columns and 4 rows, 100 * 4 = 400 <
        // 500, so cells are 100 px. At 300 x 300 px the height branch gives 300 / 4 = 75 px.
        with(LocalDensity.current) { (containerSize.value.width / columns).toDp() }
    } else {
        with(LocalDensity.current) { (containerSize.value.height / rows).toDp() }
    }
    // Layout is forced left-to-right so that cells[r][0] stays on the left in right-to-left
    // locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier.onSizeChanged { containerSize.value = it },
            verticalArrangement = verticalArrangement
        ) {
            for (row in cells) {
                Row(horizontalArrangement = horizontalArrangement) {
                    for (cell in row) {
                        // spacing is padding inside each cell, so content gets cellSize minus
                        // twice spacing on each axis. Rows shorter than the longest row simply
                        // hold fewer boxes.
                        Box(modifier = Modifier.size(cellSize).padding(spacing)) { content(cell) }
                    }
                }
            }
        }
    }
}

@Composable
fun drawSpacedGridLayout(
    modifier: Modifier,
    cells: Array<Array<Any?>>,
    spacing: Dp,
    style: GridStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (Any?) -> Unit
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
    // The gap is taken out only when height is the limit. The measured height includes the
    // vertical gap padding, because onSizeChanged comes before padding in the chain. For 600 dp
    // and 4 rows, (600 - 5 * 24) / 4 = 120 dp. The width branch ignores the gap.
    val gap = 24.dp
    // When height is the limit, the gaps between and around the rows are taken out first
    val cellSize = if (containerSize.value.width / columns * rows < containerSize.value.height) {
        with(LocalDensity.current) { (containerSize.value.width / columns).toDp() }
    } else {
        (with(LocalDensity.current) { containerSize.value.height.toDp() } - (rows + 1) * gap) / rows
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier.onSizeChanged { containerSize.value = it }.padding(vertical = gap),
            verticalArrangement = verticalArrangement
        ) {
            for (row in cells) {
                Row(horizontalArrangement = horizontalArrangement) {
                    for (cell in row) {
                        Box(modifier = Modifier.size(cellSize).padding(spacing)) { content(cell) }
                    }
                }
            }
        }
    }
}

/**
 * Hands a back press to a suspend lambda running in the composition's scope. The lambda receives
 * emptyFlow, so it sees no progress events, only the completed press.
 */
@Composable
fun drawBackHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    // The callback is created once. Reading the latest lambda through this state lets it call the
    // current one without being re-registered.
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    var onBackJob: Job? = null
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                onBackJob = onBackScope.launch { currentOnBack.value(emptyFlow()) }
            }
        }
    }
    // Turning the handler off also cancels a back handler that is still running.
    LaunchedEffect(enabled) {
        callback.isEnabled = enabled
        if (!enabled) {
            onBackJob?.cancel()
        }
    }
    // Throws when composed without a provided OnBackPressedDispatcherOwner.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Binding to the lifecycle owner limits the callback to the owner's started state. It is
    // removed on dispose, or when the owner or the dispatcher changes.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

@Composable
fun drawGamesList(modifier: Modifier, uiState: GamesUiState, onEvent: (Event) -> Unit) {
    Column(modifier = modifier) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
            val featured = uiState.featuredGame
            if (featured != null) {
                FeaturedGameCard(2131821082, 2131821982, featured) { game -> onEvent(Event.GameClicked(game)) }
            }
            for ((titleRes, games) in uiState.sections) {
                // compareBy on a Boolean puts unlocked items (false) before locked ones. The sort
                // is stable, so order within each group is kept.
                drawSection(titleRes, games.sortedWith(compareBy { it.isLocked }), uiState.score, onEvent)
            }
        }
    }
}


@Composable
fun drawTimedMessage(visible: Boolean) {
    var showDialog by remember { mutableStateOf(false) }
    // The dialog follows visible on every recomposition. Back presses and outside taps cannot
    // close it, so it goes away only when visible turns false.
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

@Composable
fun drawRateProduct(modifier: Modifier, product: ProductInfo, onLeaveFeedback: () -> Unit, showFeedback: Boolean) {
    val titleId = when (product.type()) {
        ProductType.GAME -> 2131821395
        ProductType.QUIZ -> 2131821396
    }

    // With showFeedback the empty state is shown and no ViewModel is requested.
    if (showFeedback) {
        drawRateState(modifier, titleId, RateState.Empty)
        return
    }
    val viewModel: RateViewModel = koinViewModel(parameters = { parametersOf(product) })
    drawRateState(
        modifier,
        titleId,
        viewModel.uiState.collectAsState().value,
        { viewModel.onLike() },
        { viewModel.onDislike() },
        {
            // The ViewModel is told first, then the caller.
            viewModel.onLeaveFeedback()
            onLeaveFeedback()
        }
    )
}

@Composable
fun drawRateState(
    modifier: Modifier,
    title: Int,
    feedbackState: RateState?,
    onLike: () -> Unit = {},
    onDislike: () -> Unit = {},
    onSend: () -> Unit = {}
) {
    // A null state draws nothing. Content is passed to the form, Success shows the thanks message,
    // and any other state shows the form with no state.
    if (feedbackState != null) {
        if (feedbackState is RateState.Content) {
            RateForm(modifier.padding(horizontal = 24.dp), feedbackState, title, onLike, onDislike)
        } else if (feedbackState == RateState.Success) {
            ThanksMessage(modifier.padding(horizontal = 24.dp), onSend)
        } else {
            RateForm(modifier.padding(horizontal = 24.dp), title = title, onLike = onLike, onDislike = onDislike)
        }
    }
}

@Composable
fun drawResultSheet(
    onSubmit: (String) -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onDismissError: () -> Unit,
    error: ErrorInfo?,
    isOffline: Boolean
) {
    // Offline shows only the retry view, with no input or close button.
    if (isOffline) {
        drawFooterButton(onRetry)
        return
    }
    val feedback = remember { mutableStateOf("") }
    val hasError = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        Column(
            modifier = Modifier.wrapContentHeight().imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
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
        // The close button and then the error banner are drawn after the column, so both sit above
        // it in the Box.
        Image(
            painter = painterResource(2131166151),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 20.dp)
                .clip(CircleShape)
                .clickable { onClose() }
        )
        error?.let {
            ErrorBanner(Modifier.fillMaxWidth().padding(16.dp), it.title, it.message, onDismissError)
        }
    }
}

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
    drawTimedMessage(uiState.isSending)
}

@Composable
fun drawScoreRow(title: String, time: TimeProgress) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            drawSubheading(Modifier.weight(1f), title)
            Text(
                text = formatDuration(context, time.current) + "/" + formatDuration(context, time.goal),
                color = AppColors.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        LinearProgressIndicator(
            progress = { if (time.goal > 0L) time.current.toFloat() / time.goal else 0f },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(16.dp),
            color = AppColors.primary,
            trackColor = AppColors.surface,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
fun drawStepItem(text: String, res: Int, tint: Color, isCompleted: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(60.dp)
            .background(AppColors.surface, MaterialTheme.shapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(res),
            contentDescription = text,
            modifier = Modifier
                .padding(start = 6.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                .fillMaxHeight()
                .aspectRatio(1.0f)
                .background(tint, MaterialTheme.shapes.small)
                .padding(8.dp)
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (isCompleted) AppColors.text else AppColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(if (isCompleted) 2131166187 else 2131166188),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp).size(24.dp)
        )
    }
}


@Composable
fun drawSubheading(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, color = AppColors.text, style = MaterialTheme.typography.titleSmall)
}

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
