package games

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.levels2.DrawHelper
import app.levels2.PriteTorScreen
import app.levels2.Segment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.unit.IntSize
import com.norririx.selbevex.pritetor.levels.Levels
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.data.model.GamePlacement
import com.norririx.selbevex.pritetor.PriteTorViewModel
import kotlinx.coroutines.runBlocking
import lineui.SeamlessLineComposables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import status.ResultStatus
import viewmodels.factory.ProviderComponent

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SeamlessLineTest {
    private val component = ProviderComponent(RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
    private val root get() = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
    private var downTime = 0L

    @After
    fun clearBoard() {
        controller.destroy()
        // The board's tracing state lives on the PriteTorScreen object.
        PriteTorScreen.segments = emptyList()
        PriteTorScreen.activeSegment = null
        PriteTorScreen.pathCache.reset()
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The game screen of the app on its own view model, which starts at [level]. */
    private fun game(level: Int): PriteTorViewModel {
        runBlocking { component.gameRepositoryProvider.get().saveGameInfo(FirebaseGameInfo("seamless-line")) }
        component.placementStoreProvider.get().setGamePlacement(GamePlacement.Games)
        val model = PriteTorViewModel(
            component.gameRepositoryProvider.get(), component.levelEventTrackerProvider.get(),
            component.dailyChallengeRepository2Provider.get(), component.feedbackRepositoryProvider.get(),
            component.placementStoreProvider.get(), component.userSyncRepositoryProvider.get(),
            SavedStateHandle(mapOf("level" to level)),
        )
        activity.setContent {
            val state by model.state.collectAsState()
            SeamlessLineComposables.PriteTorScreen(state, model::onEvent)
        }
        frame()
        return model
    }

    /** Lets the main looper run and draws one frame: the board traces while it draws. */
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            frame()
            Thread.sleep(20)
        }
    }

    /** Where a point of a figure (in its own units, [figureWidth] wide) lies on the screen. */
    private fun onBoard(x: Float, y: Float, figureWidth: Float): Pair<Float, Float> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val pause = all(root.semanticsOwner.rootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Pause" } }
        // The board lies below the header row, 24 dp down, as wide as the screen less 16 dp a side.
        val left = 16 * density
        val top = pause.boundsInRoot.bottom + 24 * density
        val scale = (activity.window.decorView.width - 2 * left) / figureWidth
        return (left + x * scale) to (top + y * scale)
    }

    private fun touch(action: Int, at: Pair<Float, Float>) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.first, at.second, 0)
        (root as View).dispatchTouchEvent(event)
        event.recycle()
        frame()
    }

    /** Drags the finger through the corners of a figure, in small steps, and lifts it. */
    private fun stroke(vararg corners: Pair<Float, Float>, figureWidth: Float) {
        downTime = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, onBoard(corners[0].first, corners[0].second, figureWidth))
        corners.toList().zipWithNext().forEach { (a, b) ->
            for (step in 1..20) {
                val t = step / 20f
                touch(MotionEvent.ACTION_MOVE, onBoard(a.first + (b.first - a.first) * t, a.second + (b.second - a.second) * t, figureWidth))
            }
        }
        touch(MotionEvent.ACTION_UP, onBoard(corners.last().first, corners.last().second, figureWidth))
    }

    @Test
    fun tracingTheWholeFigureWinsTheLevelSavesItAndAdvances() {
        val model = game(level = 0)
        // Level 1 is the square with corners at 10 and 315, traced round from its top left corner.
        stroke(10f to 10f, 10f to 315f, 315f to 315f, 315f to 10f, 10f to 10f, figureWidth = 315f)
        waitFor("the next level") { model.state.value.levelId == 1 }
        assertEquals(ResultStatus.IN_PROGRESS, model.state.value.status)
        assertEquals(120L, model.state.value.levelTime)
        val saved = runBlocking { component.gameRepositoryProvider.get().getGameInfo("seamless-line") }!!
        assertEquals(0, saved.completedLevel)
        assertEquals(120L, saved.highestScore)
    }

    @Test
    fun aStrokeFillsOnlyTheEdgeItFollowsAndNeverADrawnOneAgain() {
        // Level 1's square at 315 pixels: left, bottom, right and top edges, each sampled every
        // pixel as the board does.
        val level = Levels.getLevel(0).apply { setDisplaySize(IntSize(315, 315)) }
        PriteTorScreen.segments = level.segments().map { path ->
            val measure = PathMeasure().apply { setPath(path, false) }
            val points = ArrayList((0 until measure.length.toInt()).map { measure.getPosition(it.toFloat()) })
            Segment(points, path, points.first(), points.last())
        }
        fun moveTo(x: Float, y: Float) = with(DrawHelper) {
            val touch = Offset(x, y)
            setActiveSegment(Size(315f, 315f), touch, PriteTorScreen.segments) { PriteTorScreen.activeSegment = it }
            setSegmentDirection(PriteTorScreen.activeSegment, touch)
            setSegmentProgress(PriteTorScreen.activeSegment, touch)
        }
        val (left, bottom, right) = PriteTorScreen.segments
        // Down the left edge and along the bottom: the turn finishes the left edge.
        (10..315 step 5).forEach { moveTo(10f, it.toFloat()) }
        (10..200 step 5).forEach { moveTo(it.toFloat(), 315f) }
        assertEquals(listOf(true, false, false, false), PriteTorScreen.segments.map { it.isCompleted })
        assertSame(bottom, PriteTorScreen.activeSegment)
        // Up the drawn left edge: it is not taken again.
        (10..300 step 5).forEach { moveTo(10f, 315f - it) }
        assertSame(bottom, PriteTorScreen.activeSegment)
        assertTrue(left.isCompleted)
        // Back along the bottom to its end and up the right edge.
        (10..315 step 5).forEach { moveTo(it.toFloat(), 315f) }
        (10..200 step 5).forEach { moveTo(315f, 315f - it) }
        assertTrue(bottom.isCompleted)
        assertSame(right, PriteTorScreen.activeSegment)
        assertFalse(PriteTorScreen.isAllSegmentsCompleted())
    }
}
