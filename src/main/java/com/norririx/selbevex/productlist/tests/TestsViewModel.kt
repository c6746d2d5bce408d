/*
 * Keeps the tests screen state in a StateFlow and sends one-shot navigation events through a
 * channel that is read as a flow. The first state reads the billing premium flag once and builds
 * the tests from the remote config test categories, and onPremiumChanged rebuilds them later.
 * Selecting a product records the placement and the selection. A premium item for a user who is
 * not premium then sends OpenPaywall, and any other item goes through requestPurchase, which
 * stores the product id before sending OpenProduct. When premium turns true, the stored selection
 * is opened again, and init starts loadTests and ticker on the IO dispatcher.
 */
package com.norririx.selbevex.productlist.tests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.purchase.ContinueClicked
import app.purchase.ContinueTest
import app.purchase.LoadTests
import app.purchase.OpenPaywall
import app.purchase.OpenProduct
import app.purchase.ProductSelected
import app.purchase.TestsEvent
import app.purchase.TestsUiState
import app.games.ListItem
import app.games.Score
import app.games.GameCatalog
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.tests.loadTests
import app.tests.ticker
import com.norririx.selbevex.data.model.GamePlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the tests list.
 *
 * Builds the list of tests from remote config and the premium state, remembers the
 * selected product and sends paywall / product navigation to the UI layer.
 */
class TestsViewModel(
    val gameRepository: GameRepository,
    val testRepository: FirebaseTestDataSource,
    val sessionRepository: PlacementStore,
    val billingRepository: BillingRepository,
    val remoteConfig: RemoteConfigRepository

) : ViewModel() {

    // The premium flag is read once and used for both the state and the test list.
    val uiStateFlow: MutableStateFlow<TestsUiState> = billingRepository.uiState.value.let { isPremium ->
        MutableStateFlow(
            value = TestsUiState(
                isPremium = isPremium,
                score = Score(),
                tests = GameCatalog.collectTests(
                    remoteConfig.getGamesConfig().testCategories,
                    isPremium
                ),
            )
        )
    }

    val uiState: StateFlow<TestsUiState> = uiStateFlow.asStateFlow()

    /**
     * The channel uses the default rendezvous capacity, so trySend delivers only while a collector
     * is waiting and otherwise returns a failure without suspending. Each event reaches one
     * collector of events.
     */
    private val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()


    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadTests(this@TestsViewModel)
        }
        viewModelScope.launch(Dispatchers.IO){
            ticker(this@TestsViewModel)
        }
    }





    /**
     * Completed-only game totals are added to test totals counted over every test, not only liked
     * ones.
     */
    suspend fun totalTime(): Long {
        val gameTime = gameRepository.getTotalScore(completedOnly = true)
        val testTime = testRepository.getTotalScore(countScoresOfLikedOnly = false)
        return gameTime + testTime
    }

    /**
     * Keys are the catalog game ids, and nextLevel is awaited for each id in turn, so the
     * repository lookups run one after another.
     */
    suspend fun buildLevelMap(): Map<String, Int> =
        GameCatalog.games.map { game -> game.id }
            .associateWith { gameId -> nextLevel(gameId) }


    /**
     * A game with no stored info gives -1 + 1 = 0, and completedLevel 3 gives 4.
     */
    suspend fun nextLevel(gameName: String): Int {
        val game = gameRepository.getGameInfo(gameName)
        return (game?.completedLevel ?: -1) + 1
    }


    fun onEvent(event: TestsEvent) {
        when (event) {
            is ProductSelected -> {
                val item = event.product
                // The placement is written before the branch, so the paywall path and the product
                // path both see Tests.
                sessionRepository.setGamePlacement(GamePlacement.Tests)
                // The selection is kept in state so that onPremiumChanged can open it after
                // premium is granted.
                uiStateFlow.update { it.copy(selectedProduct = item) }

                // This reads the live billing value, not uiState.isPremium, because only the
                // constructor sets that field.
                if (item.premium && !billingRepository.uiState.value) {
                    val productId = item.id
                    eventChannel.trySend(OpenPaywall(productId))
                } else {
                    requestPurchase(item)
                }
            }

            is LoadTests -> viewModelScope.launch(Dispatchers.IO) {
                loadTests(this@TestsViewModel)
            }


            is ContinueClicked -> eventChannel.trySend(ContinueTest)
        }
    }

    /**
     * Rebuilds the tests with the new premium state and, once premium, opens the test that was
     * waiting on the paywall.
     */
    fun onPremiumChanged(value: Boolean) {
        val withAll = GameCatalog.collectTests(
            remoteConfig.getGamesConfig().testCategories,
            value,
        )

        uiStateFlow.update { it.copy(tests = withAll) }

        if (value) {
            // This runs only when premium becomes true, and it reopens whatever product is still
            // selected, premium or not.
            uiStateFlow.value.selectedProduct?.let { requestPurchase(it) }
        }
    }

    fun requestPurchase(item: ListItem) {
        val productId = item.id
        // The id is saved to the placement store first and then carried in OpenProduct as well.
        sessionRepository.setProductId(productId)
        eventChannel.trySend(OpenProduct(productId))
    }


}
