package app.compose.screens

import androidx.lifecycle.Lifecycle
import app.viewmodel.dispatch.EventDispatchAdapter
import app.board.state.BoardPaused
import app.selbevex.dispatch.EventHandler
import app.sync.FeedbackRepository
import app.data.UserRepository
import app.di.ViewModelFactory
import app.email.state.SubmitEmail
import app.featured.state.FeaturedUiState
import app.featured.ui.FeaturedItemContent
import app.flow.dispatch.ViewModelEventAdapter
import app.games.ListItem
import app.paywall.state.ConfirmProduct
import app.games.state.GamesResumed
import app.intro.state.IntroStarted
import app.launcher.ResultHandler
import app.matching.state.MatchingPaused
import app.memory.state.MemoryPaused
import app.pattern.state.PatternPaused
import app.products.Product
import app.puzzle.state.PuzzlePaused
import app.quiz.state.QuizPaused
import app.reaction.state.ReactionPaused
import app.sequence.state.SequencePaused
import app.streak.StreakResumed
import app.tests.state.TestsResumed
import theme.AppColors
import app.today.state.RefreshToday
import app.today.state.TodayUiState
import app.ui.ButtonColors
import app.ui.ComposableItemContent
import app.ui.ListItemLambda
import app.ui.ZoneUiState
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.justsortit.game.model.SortPaused
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.pritetor.levels.drawLevel15
import com.norririx.selbevex.today.TodayViewModel
import com.norririx.selbevex.ui.rate.RateViewModel
import k0.Q_2
import k0.W_2
import k0.d0_2
import v.G_2

/** Single-argument lambdas of several screens; [variant] selects the body, [captured] is its captured value. */
class SwitchFunction1(val captured: Any?, val variant: Int) :
    (Any?) -> Any {
  /**
   * Each branch casts p1 and captured to the types its variant expects, and a mismatch throws
   * ClassCastException. A variant number must therefore stay paired with the argument types used
   * where it is created. Most branches return Unit, but 18 and 21 return their result.
   */
  override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        val rowScope: C.g_2 = (p1 as C.g_2)
        val state: UiDescription = (captured as UiDescription)
        // Endless mode shows 100 plus the current level plus one items, so level 4 gives 105.
        // Otherwise the count is exactly levelsCount.
        val itemCount: Int = (if (state.endless) 100 + state.currentLevel + 1 else
            state.levelsCount)
        C.g_2.f0(rowScope, itemCount, Z.a_2(1531663277, LevelItemsContent(state, itemCount), true))
        return Unit
      }
      1 -> {
        val gridScope: D.j = (p1 as D.j)
        val checked: b0.q_2 = (captured as b0.q_2)
        // The six zones are rebuilt on every call, and list order fixes the item order. Unlike the
        // others, the last entry uses the primary and background colors.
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
        // The count comes from items.size, so adding or removing a zone needs no other change
        // here.
        gridScope.e0(items.size, null, null, ListItemLambda(items, 0),
            Z.a_2(699646206, ComposableItemContent(0, items, checked), true))
        return Unit
      }
      2 -> {
        val drawScope: C0.I_2 = (p1 as C0.I_2)
        val path: k0.j = (captured as k0.j)
        drawScope.b()
        m0.d_2.v0(drawScope, path, AppColors.pathOutline,
            m0.h_2(drawScope.g0(4f), 0.0f, 1, 0, null, 26), 52)
        return Unit
      }
      3 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: TodayViewModel = (captured as TodayViewModel)
        // Only ON_RESUME triggers a refresh, so every return to the screen reloads it and all
        // other events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) viewModel.onEvent(RefreshToday)
        return Unit
      }
      4 -> {
        val rowScope: C.g_2 = (p1 as C.g_2)
        val uiState: TodayUiState = (captured as TodayUiState)
        val items = uiState.items
        rowScope.e0(items.size, null, ListItemLambda(items, 9),
            Z.a_2(-1091073711, ComposableItemContent(4, items, uiState), true))
        return Unit
      }
      5 -> {
        val rowScope: C.g_2 = (p1 as C.g_2)
        val uiState: FeaturedUiState = (captured as FeaturedUiState)
        val items = uiState.items
        rowScope.e0(items.size, null, ListItemLambda(items, 10),
            Z.a_2(-1091073711, FeaturedItemContent(items, 0), true))
        return Unit
      }
      6 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        // Only ON_PAUSE is forwarded and other lifecycle events are dropped. The other pause
        // branches follow the same rule.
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
        val coordinates: A0.w_2 = (p1 as A0.w_2)
        // captured may be null, and then no callback is made and coordinates are never read.
        val onPlaced = (captured as ((Any?, Any?) -> Any?)?)
        if (onPlaced != null) {
          val size = coordinates.m()
          onPlaced.invoke(X0.j(size), j0.c_2(coordinates.Q(0L)))
        }
        return Unit
      }
      9 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: GamesViewModel = (captured as GamesViewModel)
        if (event == Lifecycle.Event.ON_RESUME) viewModel.onEvent(GamesResumed)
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
        val coordinates: A0.w_2 = (p1 as A0.w_2)
        val yState: R.e0_2 = (captured as R.e0_2)
        val parent: A0.w_2? = coordinates.J()
        // A layout without a parent uses 0L instead of asking a parent.
        yState.j(j0.c_2.e(if (parent != null) parent.C(coordinates, 0L) else 0L).toInt())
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
        val layerScope: W_2 = (p1 as W_2)
        val scale: G_2 = (captured as G_2)
        layerScope.k((scale.d.getValue() as Number).toFloat())
        layerScope.l((scale.d.getValue() as Number).toFloat())
        layerScope.x(d0_2.b)
        return Unit
      }
      17 -> {
        val email: String = (p1 as String)
        val onEvent: ViewModelEventAdapter = (captured as ViewModelEventAdapter)
        onEvent.invoke(SubmitEmail(email))
        return Unit
      }
      18 -> {
        // This branch returns drawLevel15's result instead of Unit.
        return drawLevel15((captured as Q_2), (p1 as m0.d_2))
      }
      19 -> {
        val event = (p1 as Lifecycle.Event)
        val onEvent: EventHandler = (captured as EventHandler)
        // These pause branches dispatch through EventHandler, not ViewModelEventAdapter, so
        // captured must be that type.
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(MemoryPaused)
        return Unit
      }
      20 -> {
        val event = (p1 as Lifecycle.Event)
        val viewModel: PriteTorIntroViewModel = (captured as PriteTorIntroViewModel)
        // This reacts to ON_START, not ON_RESUME, so it also fires when the screen becomes visible
        // again after being stopped.
        if (event == Lifecycle.Event.ON_START) viewModel.onEvent(IntroStarted)
        return Unit
      }
      21 -> {
        val factory: ViewModelFactory = (p1 as ViewModelFactory)
        val product: Product = (captured as Product)
        val productId: String = product.id
        // A new RateViewModel is built on every call. If the provider returns something other than
        // a FeedbackRepository, the cast throws.
        return RateViewModel(
            factory.viewModelComponent.appComponent.feedbackRepositoryProvider.get() as FeedbackRepository,
            productId)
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
      24 -> {
        val repository: UserRepository = (captured as UserRepository)
        // p1 is ignored, and only the "user_data" entry is removed from localStore.
        repository.localStore.remove("user_data")
        return Unit
      }
      25 -> {
        val result: s.e_2 = (p1 as s.e_2)
        (captured as ResultHandler).handle(result)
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
        // Every variant above 27 lands here, so any unexpected variant still requires p1 to be a
        // Lifecycle.Event.
        val event: Lifecycle.Event = (p1 as Lifecycle.Event)
        val onEvent: EventDispatchAdapter = (captured as EventDispatchAdapter)
        if (event == Lifecycle.Event.ON_PAUSE) onEvent.invoke(Event.Pause)
        return Unit
      }
    }
  }
}
