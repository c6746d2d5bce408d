/*
 * Supplies one-argument callbacks used by several screens: lazy list and grid content, a content
 * drawer, placement observers, a graphics layer block, lifecycle observers, click and text
 * handlers, and a view model factory call. One class stores the captured value and the variant
 * number, and invoke uses the variant to choose a branch that casts both to concrete types. Each
 * lifecycle variant reacts to exactly one Lifecycle.Event and ignores all others. Most of these
 * forward a fixed pause event on ON_PAUSE; others refresh on ON_RESUME or start on ON_START.
 */
package app.compose.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.viewmodel.dispatch.EventDispatchAdapter
import game.grid.SimpleEvent as BoardPaused
import app.selbevex.dispatch.EventHandler
import viewmodels.factory.ViewModelFactoryProvider as ViewModelFactory
import resetui.ResetPasswordEvent.ResetRequest as SubmitEmail
import app.flow.dispatch.ViewModelEventAdapter
import app.games.ListItem
import app.paywall.state.ConfirmProduct
import app.paywall.state.RefreshGames as GamesResumed
import introui.Retry as IntroStarted
import flagstate.PlayClicked as MatchingPaused
import app.game.model.PauseGame as MemoryPaused
import screen.PauseScreen as PatternPaused
import app.games.GameInfo as Product
import app.caldenor.state.ExitEvent as PuzzlePaused
import app.priromex.board.TapEvent as QuizPaused
import app.soldetec.model.PauseClick as ReactionPaused
import numorderstate.Pause as SequencePaused
import app.priromex.board.ResetEvent as StreakResumed
import app.purchase.LoadTests as TestsResumed
import theme.AppColors
import todayui.TodayEvent.Refresh as RefreshToday
import todayui.GameUiState as TodayUiState
import app.ui.ButtonColors
import app.ui.ComposableItemContent
import app.ui.ListItemLambda
import app.ui.ZoneUiState
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.justsortit.game.model.PluginType as SortPaused
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.today.TodayViewModel

/** Single-argument lambdas of several screens; [variant] selects the body, [captured] is its captured value. */
class SwitchFunction1(val captured: Any?, val variant: Int) :
    (Any?) -> Any {
  /**
   * Each branch casts p1 and captured to the types its variant expects, and a mismatch throws
   * ClassCastException. A variant number must therefore stay paired with the argument types used
   * where it is created. Most branches return Unit, but 21 returns its result. Variants 5, 18, 24
   * and 25 are in SwitchFunction1.unbuilt.kt.
   */
  override fun invoke(p1: Any?): Any {
    // Any variant number without its own branch, including negative values, reaches the else
    // branch, which expects a Lifecycle.Event and an EventDispatchAdapter.
    when (variant) {
      0 -> {
        val rowScope: LazyListScope = (p1 as LazyListScope)
        val state: UiDescription = (captured as UiDescription)
        // In endless mode the count is 100 plus the current level plus one, so level 5 gives 106
        // items. Otherwise it is levelsCount. The same count is handed to each item's content.
        val itemCount: Int = (if (state.endless) 100 + state.currentLevel + 1 else
            state.levelsCount)
        // Each index gets a new LevelItemsContent built from state and itemCount, invoked with the
        // item scope, the index, the current composer and flags 0.
        rowScope.items(itemCount) { LevelItemsContent(state, itemCount)(this, it, currentComposer, 0) }
        return Unit
      }
      1 -> {
        val gridScope: LazyGridScope = (p1 as LazyGridScope)
        val checked: SnapshotStateList<ZoneUiState> = (captured as SnapshotStateList<ZoneUiState>)
        // The six zones are rebuilt on every invoke. Each zone has an id and two ButtonColors
        // pairs running from start to middle and from middle to end. The sixth zone uses the
        // primary and background colors instead of zone colors.
        val items: List<ZoneUiState> =
            (listOf(ZoneUiState(2131821780,
                    ButtonColors(AppColors.zoneOneStart, AppColors.zoneOneMiddle),
                    ButtonColors(AppColors.zoneOneMiddle, AppColors.zoneOneEnd)),
                ZoneUiState(2131821571,
                    ButtonColors(AppColors.zoneTwoStart, AppColors.zoneTwoMiddle),
                    ButtonColors(AppColors.zoneTwoMiddle, AppColors.zoneTwoEnd)),
                ZoneUiState(2131821405,
                    ButtonColors(AppColors.zoneThreeStart, AppColors.zoneThreeMiddle),
                    ButtonColors(AppColors.zoneThreeMiddle, AppColors.zoneThreeEnd)),
                ZoneUiState(2131821580,
                    ButtonColors(AppColors.zoneFourStart, AppColors.zoneFourMiddle),
                    ButtonColors(AppColors.zoneFourMiddle, AppColors.zoneFourEnd)),
                ZoneUiState(2131820706,
                    ButtonColors(AppColors.zoneFiveStart, AppColors.zoneFiveMiddle),
                    ButtonColors(AppColors.zoneFiveMiddle, AppColors.zoneFiveEnd)),
                ZoneUiState(2131821730,
                    ButtonColors(AppColors.primaryLight, AppColors.primary),
                    ButtonColors(AppColors.backgroundLight, AppColors.background))))
        // Key and span are null, so items are identified by position and take the default span.
        // ListItemLambda(items, 0) fills the content type slot, and the checked list is shared by
        // every item's content.
        gridScope.items(items.size, null, null, ListItemLambda(items, 0))
            { ComposableItemContent(0, items, checked)(this, it, currentComposer, 0) }
        return Unit
      }
      2 -> {
        val drawScope: ContentDrawScope = (p1 as ContentDrawScope)
        val path: Path = (captured as Path)
        // Content is drawn before the path, so the outline lies on top; reversing the two calls
        // would let the content cover it.
        drawScope.drawContent()
        // The 4 dp width is converted with the draw scope's density, so a density of 2.5 gives a
        // 10 px round-capped stroke.
        drawScope.drawPath(path, AppColors.pathOutline,
            style = Stroke(drawScope.run { 4.dp.toPx() }, cap = StrokeCap.Round))
        return Unit
      }
      3 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: TodayViewModel = (captured as TodayViewModel)
        // Every resume sends a refresh, including the first one after the screen starts.
        if (event == Lifecycle.Event.ON_RESUME) viewModel.onEvent(RefreshToday)
        return Unit
      }
      4 -> {
        val rowScope: LazyListScope = (p1 as LazyListScope)
        val uiState: TodayUiState = (captured as TodayUiState)
        val items = uiState.cards
        // Key is null, so rows are identified by position. ListItemLambda(items, 9) gives the
        // content type, and each row's content also receives the whole uiState.
        rowScope.items(items.size, null, ListItemLambda(items, 9))
            { ComposableItemContent(4, items, uiState)(this, it, currentComposer, 0) }
        return Unit
      }
      6 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(BoardPaused)
        return Unit
      }
      7 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(PuzzlePaused)
        return Unit
      }
      8 -> {
        val coordinates: LayoutCoordinates = (p1 as LayoutCoordinates)
        // When no callback is captured, placement is ignored. Otherwise it receives the layout
        // size and the top-left corner's position in root coordinates.
        val onPlaced = (captured as ((Any?, Any?) -> Any?)?)
        if (onPlaced != null) {
          val size = coordinates.size
          onPlaced.invoke(size, coordinates.localToRoot(Offset.Zero))
        }
        return Unit
      }
      9 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: GamesViewModel = (captured as GamesViewModel)
        if (event == Lifecycle.Event.ON_RESUME) viewModel.handleEvent(GamesResumed)
        return Unit
      }
      10 -> {
        val game: ListItem = (p1 as ListItem)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        onEvent.invoke(ConfirmProduct(game))
        return Unit
      }
      11 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(QuizPaused)
        return Unit
      }
      12 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: TestsViewModel = (captured as TestsViewModel)
        if (event == Lifecycle.Event.ON_RESUME) viewModel.onEvent(TestsResumed)
        return Unit
      }
      13 -> {
        // Stores the vertical offset of this layout inside its parent.
        val coordinates: LayoutCoordinates = (p1 as LayoutCoordinates)
        val yState: MutableIntState = (captured as MutableIntState)
        val parent: LayoutCoordinates? = coordinates.parentLayoutCoordinates
        // Without a parent the stored value is 0. toInt truncates toward zero, so a y of 12.7
        // stores 12 and -3.5 stores -3.
        yState.intValue = (if (parent != null) parent.localPositionOf(coordinates, Offset.Zero) else Offset.Zero).y.toInt()
        return Unit
      }
      14 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(SortPaused)
        return Unit
      }
      15 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        if (event == Lifecycle.Event.ON_RESUME) onEvent.invoke(StreakResumed)
        return Unit
      }
      16 -> {
        val layerScope: GraphicsLayerScope = (p1 as GraphicsLayerScope)
        val scale: Animatable<*, *> = (captured as Animatable<*, *>)
        // A non-numeric animated value throws ClassCastException here. Both axes get the same
        // factor around the center, so 0.5 halves width and height while the middle stays in
        // place.
        layerScope.scaleX = (scale.value as Number).toFloat()
        layerScope.scaleY = (scale.value as Number).toFloat()
        layerScope.transformOrigin = TransformOrigin.Center
        return Unit
      }
      17 -> {
        // The string is wrapped as it arrives, with no trimming or validation in this branch.
        val email: String = (p1 as String)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        onEvent.invoke(SubmitEmail(email))
        return Unit
      }
      19 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(MemoryPaused)
        return Unit
      }
      20 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: PriteTorIntroViewModel = (captured as PriteTorIntroViewModel)
        // The intro reacts only to ON_START, so it fires on each start, including a return from
        // the background.
        if (event == Lifecycle.Event.ON_START) viewModel.onEvent(IntroStarted)
        return Unit
      }
      21 -> {
        val factory: ViewModelFactory = (p1 as ViewModelFactory)
        val product: Product = (captured as Product)
        // This is the only branch whose result is the factory's return value instead of Unit.
        val productId: String = product.id
        // A new RateViewModel is built on every call, with the FeedbackRepository of the factory's
        // component.
        return factory.create(productId)
      }
      22 -> {
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(SequencePaused)
        return Unit
      }
      23 -> {
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(PatternPaused)
        return Unit
      }
      26 -> {
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(MatchingPaused)
        return Unit
      }
      27 -> {
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(ReactionPaused)
        return Unit
      }
      else -> {
        // Only ON_PAUSE dispatches Event.Pause, and every other event is ignored.
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventDispatchAdapter = (captured as EventDispatchAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(Event.Pause)
        return Unit
      }
    }
  }
}
