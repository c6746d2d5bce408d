/*
 * Backs the games list. At construction it groups the remote-config game categories by the user's
 * premium flag, picks a game of the day, and starts two IO coroutines for rankings and updates.
 * User actions arrive through handleEvent, which records the selection, sets the session placement
 * and emits one-shot navigation events over a channel. A premium product chosen by a non-premium
 * user opens the paywall, and a later onPremiumChanged(true) opens the stored selection.
 */
package com.norririx.selbevex.productlist.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHub
import app.games.GameCatalog
import app.games.ListItem
import app.games.Score
import app.games.ui.loadRankingCoroutine
import app.games.ui.collectUpdatesCoroutine
import app.paywall.state.CloseClicked
import app.paywall.state.ClosePaywall
import app.paywall.state.ConfirmProduct
import app.paywall.state.GamesEvent
import app.paywall.state.GamesEvent2
import app.paywall.state.OpenPaywall
import app.paywall.state.OpenProduct
import app.paywall.state.PaywallUiState
import app.paywall.state.RefreshGames
import app.paywall.state.SelectProduct
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.DailyChallengeRepository2
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import com.norririx.selbevex.data.model.GamePlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class GamesViewModel(
    val userRepository: UserSyncRepository,
    val gameRepository: GameRepository,
    val testRepository: FirebaseTestDataSource,
    val sessionRepository: PlacementStore,
    val billingRepository: BillingRepository,
    dailyTrainingRepository: DailyChallengeRepository2,
    val remoteConfig: RemoteConfigRepository,
    analytic: AnalyticsHub,
) : ViewModel() {

    val mutableUiState: MutableStateFlow<PaywallUiState>
    val uiState: StateFlow<PaywallUiState>

    private val eventChannel = Channel<GamesEvent2>()
    val eventFlow = eventChannel.receiveAsFlow()


    init {
        // This is a snapshot of the premium flag taken at construction; later changes arrive
        // through onPremiumChanged, which regroups the games.
        val isUserPremium = this.billingRepository.uiState.value
        val gameCategories = remoteConfig.getGameCategories()
        val grouped = GameCatalog.groupByCategory(gameCategories, isUserPremium)

        var activeGameId: String = dailyTrainingRepository.todayGameId

        // With no daily game set (empty id), a random game from all categories is used; random
        // throws NoSuchElementException when there are no games.
        if (activeGameId.isEmpty()) {
            activeGameId = grouped.values.flatten().random().id
        }

        val allItems = grouped.values.flatten()

        // This is null when the id matches no listed game, for example a daily id that is absent
        // from the current categories.
        val dailyChallengeItem = allItems.firstOrNull { it.id == activeGameId }
        val initialState = PaywallUiState(
            isPremium = isUserPremium,
            score = Score(),
            games = grouped,
            selectedProduct = null,
            gameOfTheDay = dailyChallengeItem
        )

        this.mutableUiState = MutableStateFlow(initialState)

        this.uiState = this.mutableUiState.asStateFlow()

        // Marks the session as being in the games list; SelectProduct sets this again, and
        // ConfirmProduct switches it to GameOfTheDay.
        sessionRepository.setGamePlacement(GamePlacement.Games)

        viewModelScope.launch(Dispatchers.IO) {
            loadRankingCoroutine(this@GamesViewModel)(this)
        }
        viewModelScope.launch(Dispatchers.IO) {
            collectUpdatesCoroutine(this@GamesViewModel)(this)
        }
    }


    /**
     * The next level is the completed level plus one. No game info or no completed level gives -1
     * + 1 = 0, and a completed level of 3 gives 4.
     */
    private suspend fun getNextLevel(gameId: String): Int {
        val currentLevel = gameRepository.getGameInfo(gameId)?.completedLevel ?: -1
        return (currentLevel + 1)
    }

    fun handleEvent(event: GamesEvent) {
        Logger.i("event = $event")

        when (event) {
            is SelectProduct -> {
                val product = event.product
                sessionRepository.setGamePlacement(GamePlacement.Games)
                mutableUiState.update { it.copy(selectedProduct = product) }
                // A premium product chosen by a non-premium user goes to the paywall. The
                // selection stays stored, so onPremiumChanged(true) can open it afterwards.
                // checkNotNull throws IllegalStateException on a null id.
                if (product.premium && !billingRepository.uiState.value) {
                    eventChannel.trySend(OpenPaywall(checkNotNull(product.id)))
                } else {
                    requestPurchase(product)
                }
            }
            is RefreshGames -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadRankingCoroutine(this@GamesViewModel)(this)
                }
            }
            is ConfirmProduct -> {
                val product = event.product
                Logger.i("product = ${product.id}")
                sessionRepository.setGamePlacement(GamePlacement.GameOfTheDay)
                requestPurchase(product)
            }
            is CloseClicked -> {
                eventChannel.trySend(ClosePaywall)
            }
        }
    }

    /**
     * Adds the game total, fetched for completed entries only, to the test total fetched with
     * false.
     */
    suspend fun loadTotalScore(): Long {
        val totalLogicTime = gameRepository.getTotalScore(completedOnly = true)
        val totalTestsTime = testRepository.getTotalScore(false)
        Logger.i("totalLogicTime= $totalLogicTime, totalTestsTime= $totalTestsTime")
        return totalLogicTime + totalTestsTime
    }

    /**
     * Queries each catalog game one after another, giving one entry per id; a repeated id keeps
     * the last value.
     */
    suspend fun loadGameScores(): Map<String, Int> {
        val allProducts = GameCatalog.games
        val gameIds = allProducts.map { it.id }
        val levelsMap = mutableMapOf<String, Int>()

        gameIds.forEach { gameId ->
            levelsMap[gameId] = getNextLevel(gameId)
        }

        return levelsMap
    }

    /**
     * Regroups the games with the new premium state and, once premium, opens the product that was
     * waiting on the paywall.
     */
    fun onPremiumChanged(value: Boolean) {
        val grouped = GameCatalog.groupByCategory(
            remoteConfig.getGameCategories(),
            value,
        )

        mutableUiState.update { it.copy(games = grouped) }

        // Only a switch to premium opens the pending selection. It is never cleared, so a second
        // true call opens it again.
        if (value) {
            mutableUiState.value.selectedProduct?.let { requestPurchase(it) }
        }
    }

    fun updateScore(score: Score) {
        mutableUiState.update { it.copy(score = score) }
    }

    fun requestPurchase(product: ListItem) {
        Logger.i("product = ${product.id}")
        // The default Channel() is a rendezvous channel, so trySend succeeds only while a
        // collector is waiting; otherwise the event is dropped without throwing.
        eventChannel.trySend(OpenProduct(checkNotNull(product.id)))
    }
}
