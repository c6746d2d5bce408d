/*
 * Builds the Today screen state from today's daily challenge, the game catalogue, remote-config
 * covers and the user's goals, and publishes it through a StateFlow. Construction and refreshState
 * both call buildState and copy its fields into the shared _uiState. If no challenge is loaded
 * yet, buildState returns an empty state and starts a background load that calls refreshState when
 * done. onEvent turns Play into a one-shot EventSender sent through a Channel, and Refresh into a
 * rebuild.
 */
package com.norririx.selbevex.today

import app.analytics2.AnalyticsHub
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.GamePlacement
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.games.GameCatalog
import app.games.GameDifficulty
import app.games.GameInfo
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logs
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.flow.dispatch.TrainingScreenTracker
import todayui.DefaultGoal
import todayui.EventSender
import cards.GameCardUi
import todayui.GameUiState
import todayui.GoalTheme
import todayui.TodayAnimation
import todayui.TodayEvent

class TodayViewModel(
    val prefsRepository: PreferenceStore,
    val sessionRepository: PlacementStore,
    val remoteConfig: RemoteConfigRepository,
    val analytic: AnalyticsHub,
    val dailyRepository: DailyChallengeRepository2,
    val billingRepository: BillingRepository,
) : ViewModel() {

    /**
     * The only mutable copy of the screen state; stateFlow is the read-only view of it.
     */
    val _uiState = MutableStateFlow(GameUiState())
    val stateFlow: StateFlow<GameUiState> = _uiState.asStateFlow()

    /**
     * Created with default capacity, so each send suspends until a collector of eventFlow takes
     * the event.
     */
    val eventChannel = Channel<EventSender>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            TrainingScreenTracker(this@TodayViewModel).run()
        }

        // Built synchronously, so the first value has already replaced the default state by the
        // time a collector can see stateFlow.
        val stateFlowValue = buildState()
        _uiState.update {
            it.copy(
                productId = stateFlowValue.productId,
                cards = stateFlowValue.cards,
                titleRes = stateFlowValue.titleRes,
                imageRes = stateFlowValue.imageRes,
                animation = stateFlowValue.animation,
                allFinished = stateFlowValue.allFinished,
                noneFinished = stateFlowValue.noneFinished,
            )
        }
    }

    /**
     * Returns a fresh GameUiState and does not touch _uiState, so callers must copy the result in
     * themselves.
     */
    fun buildState(): GameUiState {
        val dailyChallenge = dailyRepository.dailyChallenge.also {
            Logs.logger.i(it.toString())
            Firebase.crashlytics.log("TodayViewModel: load() dailyGames: $it")
        }
        if (dailyChallenge == null) {
            // The empty state is returned at once, and the real one arrives through refreshState
            // after the load.
            viewModelScope.launch(Dispatchers.Default) {
                dailyRepository.loadTodayGames()
                refreshState()
            }
            return GameUiState()
        }

        // Keeps only catalogue games that are in today's challenge, in the challenge's order, so
        // the index after the last finished game is the next one to play.
        val gamesResources = GameCatalog.games.toList()
            .filter { game -> dailyChallenge.games.map { g -> g.id }.contains(game.id) }
            .sortedWith(compareBy<GameInfo> {
                dailyChallenge.games.indexOfFirst { g -> g.id == it.id }
            })
        Logs.logger.i(gamesResources.toString())
        // Without this guard, gamesResources[nextIndex] below would index an empty list.
        if (gamesResources.isEmpty()) return GameUiState()

        val allFinished = dailyChallenge.games.all { it.finished }
        val noneFinished = dailyChallenge.games.none { it.finished }
        Logs.logger.i("allFinished $allFinished noneFinished $noneFinished")
        // This is -1 when nothing is finished, which gives nextIndex 0. With flags [true, true,
        // false] it is 1, so nextIndex is 2. When all three are finished it is 2, and 2 + 1 is
        // clamped by min to lastIndex 2.
        val lastFinishedIndex = dailyChallenge.games.indexOfLast { it.finished }
        Logs.logger.i("lastFinished $lastFinishedIndex")

        val nextIndex = min(lastFinishedIndex + 1, gamesResources.lastIndex)
        val nextPlayGameResources = gamesResources[nextIndex].id
        val cards = remoteConfig.getGamesConfig().let {
            gamesResources.mapIndexed { index, game ->
                // Cover comes from the first category that contains the game
                val image = it.gameCategories.firstOrNull { category ->
                    category.games.any { g -> g.id == game.id }
                }?.games?.find { g -> g.id == game.id }?.cover?.landingImage
                GameCardUi(
                    id = game.id,
                    isOpen = index <= nextIndex,
                    name = game.name(),
                    imageName = image,
                    gameIdRes = when (game.difficulty) {
                        GameDifficulty.FEATURE_EASY -> R.string.feature_easy
                        GameDifficulty.FEATURE_NORMAL -> R.string.feature_normal
                        GameDifficulty.EASY -> R.string.easy
                        GameDifficulty.EXTRA -> R.string.extra
                        GameDifficulty.NORMAL -> R.string.feature_normal
                    }
                )
            }
        }
        // noneFinished is checked before allFinished. When only some games are finished, the
        // animation follows the count: one finished game gives nextIndex 1 and FIRST_DONE, and two
        // give SECOND_DONE.
        val animation: TodayAnimation = if (noneFinished) TodayAnimation.DEFAULT
        else if (allFinished) TodayAnimation.ALL_DONE
        else when (nextIndex) {
            1 -> TodayAnimation.FIRST_DONE
            2 -> TodayAnimation.SECOND_DONE
            else -> TodayAnimation.DEFAULT
        }

        val goals = dailyRepository.goals
        Logs.logger.i("GOALS INPUT: $goals")
        // Duplicate category ids are collapsed. Only a single distinct id selects a matching
        // GoalTheme. No goals, several categories or an id with no theme all fall back to
        // DefaultGoal.
        val goalName = goals.map { it.categoryId }.toSet().toList()
            .let {
                Logs.logger.i("GOALS: $it")
                if (it.size == 1) GoalTheme.all.find { g -> g.categoryId == it.first() }
                else null
            } ?: DefaultGoal
        Logs.logger.i("GOAL SELECTED FOR $goals")

        return GameUiState(
            productId = nextPlayGameResources,
            cards = cards,
            titleRes = if (allFinished) R.string.title_batch_finished else R.string.title_today,
            imageRes = goalName.imageRes,
            animation = animation,
            allFinished = allFinished,
            noneFinished = noneFinished
        )
    }

    fun onEvent(event: TodayEvent) {
        when (event) {
            is TodayEvent.Play -> {
                // The product id comes from the current state, so it is the next game found by the
                // last build.
                val gameId = _uiState.value.productId
                // When everything is finished, no placement is recorded.
                if (stateFlow.value.allFinished) {
                    viewModelScope.launch { eventChannel.send(EventSender.AllFinished) }
                } else {
                    // The placement is stored before the Purchase event is sent.
                    sessionRepository.setGamePlacement(GamePlacement.Today)
                    viewModelScope.launch { eventChannel.send(EventSender.Purchase(gameId)) }
                }
            }

            TodayEvent.Refresh -> refreshState()
        }
    }

    /**
     * Uses copy, so any GameUiState fields not listed here keep their current values across the
     * refresh.
     */
    fun refreshState() {
        val stateFlowValue = buildState()
        _uiState.update {
            it.copy(
                productId = stateFlowValue.productId,
                cards = stateFlowValue.cards,
                titleRes = stateFlowValue.titleRes,
                imageRes = stateFlowValue.imageRes,
                animation = stateFlowValue.animation,
                allFinished = stateFlowValue.allFinished,
                noneFinished = stateFlowValue.noneFinished,
            )
        }
    }

}
