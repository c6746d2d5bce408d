/*
 * Standalone helpers: scroll-bar offset, range and extent for a linear RecyclerView layout,
 * depth-first deletion of a directory's contents through okio, drawable and named-instance
 * lookups, parent-activity resolution from the manifest, a Unicode category check, reading the
 * metadata list out of a font file, saving three settings to SharedPreferences, a Compose back
 * handler, and a walk up a context chain to its Application. Each function works only on its
 * arguments, with two exceptions. getInstance shares a registry guarded by a lock. The back
 * handler registers a callback with the dispatcher of the current composition.
 */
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

// Copies of library code (RecyclerView ScrollbarHelper, okio/DataStore directory cleanup, AppCompat
// ResourceManagerInternal, an SDK instance registry, core NavUtils, emoji2 MetadataListReader,
// Facebook SDK CloudBridge settings, activity-compose PredictiveBackHandler), moved here from
// GameScreensKt.kt; none has a caller, and the served libraries hold them.

fun computeLinearScrollOffset(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean): Int {
    // No children, no items or a missing edge child gives 0 rather than an estimate; the other two
    // scroll functions use the same guard.
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        // Without smooth scrolling the result is the number of items between the edge children
        // inclusive: positions 3 and 7 give 5.
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }
    val div: Int = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
    // With smooth scrolling the result is the pixel span from the first child's start to the last
    // child's end, capped at the layout's total space.
    return Math.min(orientationHelper.totalSpace, div)
}

fun computeLinearScrollRange(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }

    val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))

    // This counts the items ahead of the visible window: the lowest visible position, or, with a
    // reversed layout, the items after the highest one. With 40 items and positions 3 to 7
    // visible, this gives 3 normally and 40 - 7 - 1 = 32 reversed.
    val itemsBefore = if (reverseLayout) maxOf(0, state.itemCount - maxPosition - 1) else maxOf(0, minPosition)

    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    val childSize = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
    val spanCount = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    val itemSize = childSize.toFloat() / spanCount
    // The pixel offset is estimated from the average visible item size plus how far the first
    // child sits before the padded start. A 500 px span over 5 items gives 100 px each, so 3 items
    // before and a first child starting 20 px above the padding give 3 * 100 + 20 = 320.
    return Math.round(itemsBefore * itemSize + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(startChild)))
}

fun computeLinearScrollExtent(state: RecyclerView.State, orientationHelper: OrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        // Without smooth scrolling the total is the item count itself.
        return state.itemCount
    }
    val div: Int = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
    // With smooth scrolling the average visible item size times the item count estimates the total
    // pixels, truncated to Int: 500 px / 5 items * 40 = 4000.
    return ((div.toFloat() / (Math.abs(
        layoutManager.getPosition(startChild) - layoutManager.getPosition(
            endChild
        )
    ) + 1)) * state.itemCount).toInt()
}

fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val files: List<Path>
    try {
        // A directory that does not exist is treated as already empty, and the call returns
        // quietly.
        files = fileSystem.list(directory)
    }
    catch (_: FileNotFoundException) {
        return
    }

    var firstException: IOException? = null
    for (file in files) {
        try {
            // Subdirectories are emptied first so the delete of each one can succeed; the
            // directory passed in has its contents removed but is not itself deleted by this call.
            if (fileSystem.metadata(file).isDirectory) {
                deleteRecursively(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            // Deletion goes on past failures; only the first IOException is kept, and it is thrown
            // once every entry has been tried.
            if (firstException == null) {
                firstException = e
            }
        }
    }
    val iOException: IOException = firstException ?: return

    throw iOException
}

fun loadDrawable(context: Context, resId: Int): Drawable? {
    // Delegates to the process-wide ResourceManagerInternal instance.
    return ResourceManagerInternal.get().getDrawable(context, resId)
}

fun getInstance(instanceName: String): g3.a_2 {
    // Lookup and creation happen under one lock, so callers asking at the same time for the same
    // new name share one instance; an unseen name creates and stores a new one.
    synchronized (g3.a_2.c) {
        val instances = g3.a_2.d
        return instances.getOrPut(instanceName) { g3.a_2() } as g3.a_2
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityIntent(context: Context, componentName: ComponentName): Intent? {
    val parentActivityName = getParentActivityName(context, componentName)
    // Null means the activity names no parent.
    if (parentActivityName == null) {
        return null
    }
    val parentComponent = ComponentName(componentName.packageName, parentActivityName)
    // A parent that has no parent of its own is opened with a main-activity (root) intent; any
    // other parent gets a plain intent for its component.
    if (getParentActivityName(context, parentComponent) == null) {
        return Intent.makeMainActivity(parentComponent)
    }
    return Intent().setComponent(parentComponent)
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, componentName: ComponentName): String? {
    // The flags passed depend on the API level; an unknown component makes the lookup throw
    // NameNotFoundException.
    val activityInfo = context.packageManager.getActivityInfo(
        componentName,
        if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    )
    val declaredParent = activityInfo.parentActivityName
    // The manifest attribute wins, and the meta-data key is read only when it is absent.
    if (declaredParent != null) {
        return declaredParent
    }
    val metaData = activityInfo.metaData ?: return null
    val parentActivityName = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A name starting with '.' is relative and gets the calling context's package name prefixed:
    // ".Home" becomes that package name followed by ".Home".
    if (parentActivityName[0] == '.') {
        return context.packageName + parentActivityName
    }
    return parentActivityName
}

fun isPunctuationType(codePoint: Int): Boolean {
    // True only when the code point's general category is one of the seven values listed.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

@Throws(IOException::class)
fun readFontMetadata(mappedByteBuffer: MappedByteBuffer): MetadataList {
    // A duplicate has its own position and byte order, so reading here leaves the caller's buffer
    // as it was.
    val duplicate = mappedByteBuffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    duplicate.position(duplicate.position() + 4)
    // The table count is an unsigned 16-bit value; more than 100 tables is rejected as unreadable
    // before any table is scanned.
    val tableCount = duplicate.getShort().toInt() and 0xffff
    if (tableCount > 100) throw IOException("Cannot read metadata.")
    duplicate.position(duplicate.position() + 6)
    var metadataOffset = -1L
    // Each table record is 16 bytes: a tag, 4 skipped bytes, an offset and 4 more skipped bytes.
    // The scan stops at the first matching tag.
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
        // Moves to the table's absolute offset, then skips 12 bytes to reach the group count.
        duplicate.position(duplicate.position() + (metadataOffset - duplicate.position()).toInt())
        duplicate.position(duplicate.position() + 12)
        val groupCount = duplicate.getInt().toLong() and 0xffffffffL
        var index = 0
        // Group entries are 12 bytes: a tag, an offset from the table start and an ignored third
        // word. The first accepted tag is parsed at the table offset plus the entry offset.
        while (index < groupCount) {
            val tag = duplicate.getInt()
            val offset = duplicate.getInt().toLong() and 0xffffffffL
            duplicate.getInt()
            if (1164798569 == tag || 1701669481 == tag) {
                duplicate.position((offset + metadataOffset).toInt())
                return MetadataList.getRootAsMetadataList(duplicate)
            }
            index++
        }
    }
    // Reached when no table or no group entry matches.
    throw IOException("Cannot read metadata.")
}

fun saveCloudBridgeSettings(map: HashMap<String?, Any>) {
    val appContext = FacebookSdk.getApplicationContext()
    val sharedPreferences = appContext.getSharedPreferences(
        "com.facebook.sdk.CloudBridgeSavedCredentials",
        0
    ) ?: return
    val datasetId = map["dataset_id"]
    val endpoint = map["endpoint"]
    val accessKey = map["access_key"]
    // Nothing is written unless all three keys are present; the values are stored as their
    // toString forms.
    if (datasetId != null && endpoint != null && accessKey != null) {
        sharedPreferences.edit()?.putString("dataset_id", datasetId.toString())
            ?.putString("endpoint", endpoint.toString())
            ?.putString("access_key", accessKey.toString())
            ?.apply()
        // The access key is logged as a fixed mask, never as its value.
        Logger.log(LoggingBehavior.APP_EVENTS, "K3.c", " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, endpoint, "****")
    }
}

@Composable
fun drawBackHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    // Kept updated so the remembered callback always runs the latest onBack without being
    // recreated.
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    var onBackJob: Job? by remember { mutableStateOf<Job?>(null) }
    // Created once; it starts with the first enabled value, and later changes reach it through the
    // effect below.
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                // Each back press launches onBack with an empty flow, so no progress events reach
                // it; the job is kept so it can be cancelled.
                onBackJob = onBackScope.launch { currentOnBack.value(emptyFlow()) }
            }
        }
    }
    LaunchedEffect(enabled) {
        // Runs on every change of enabled, and disabling also cancels a handler that is still
        // running.
        callback.isEnabled = enabled
        if (!enabled) {
            onBackJob?.cancel()
        }
    }
    // Throws IllegalStateException when no dispatcher owner is provided in the composition.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // The callback is tied to the lifecycle owner and removed on dispose. When the owner or
        // the dispatcher changes, it is removed before it is added again.
        backDispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

// Moved out of GameScreensKt.kt when it came into the build: findApplication is Hilt's
// dagger.hilt.android.internal.Contexts.getApplication (same walk, same message); no app callers.

fun findApplication(context: Context): Application {
    var context2 = context
    // An Application passed in directly is returned without walking.
    if (context is Application) {
        return context
    }
    while (true) {
        // Unwraps base contexts until one is the Application; a context that is not a
        // ContextWrapper ends the walk.
        val wrapper = context2 as? ContextWrapper ?: break
        val baseContext = wrapper.baseContext
        context2 = baseContext
        if (baseContext is Application) {
            return baseContext
        }
    }
    // Thrown when the chain of base contexts ends without reaching an Application.
    throw IllegalStateException(
        "Could not find an Application in the given context: $context"
    )
}
