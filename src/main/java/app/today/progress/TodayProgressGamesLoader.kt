/*
 * Builds the card list for the day's progress screen. It takes the catalog games of the daily
 * challenge in challenge order, marks which are open relative to the current game, and attaches
 * cover images from the remote games config. Then, on the main thread, it picks the stage texts
 * and hands everything to the update job before marking the current game finished.
 */
package app.today.progress

import cards.GameCardUi
import cards.ProgressStage
import com.norririx.selbevex.config.model.GamesConfig
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import app.games.CacheStrategy
import app.games.GameCatalog
import app.games.GameInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загрузка списка игр на экране прогресса и обновление UI.
 */
class TodayProgressGamesLoader(private val viewModel: TodayProgressViewModel) {

    /**
     * Must be called from a coroutine; the list work runs on the caller's dispatcher and only the
     * screen update switches to Main.
     */
    suspend fun load() {
        // Throws if no daily challenge is loaded, so the challenge must be fetched before this
        // runs.
        val challenge = viewModel.dailyRepository.dailyChallenge!!
        val todayOrder = challenge.games.sortedBy { it.index }.map { it.id }

        // Challenge ids missing from the catalog are dropped, so a card's list index can differ
        // from its position in todayOrder.
        val list = GameCatalog.games.toList().filter { todayOrder.contains(it.id) }
            .sortedWith(compareBy { todayOrder.indexOf(it.id) })
        val productId = viewModel.dailyRepository.productId
        // An id outside today's order falls back to 0. Example: with order [a, b, c] and productId
        // c, currentIndex is 2.
        val currentIndex = todayOrder.indexOf(productId).takeIf { it >= 0 } ?: 0

        // Get game config for images and texts
        val gamesConfig = viewModel.remoteConfig.getGamesConfig()

        // Declared locally so it can read gamesConfig and currentIndex from load without passing
        // them.
        fun GameInfo.toGameCardUi(index: Int): GameCardUi {
            fun getCategoryForGame(gameId: String): GamesConfig.Category? {
                // The first category that holds the game gives its cover.
                return gamesConfig.gameCategories.firstOrNull { category -> category.games.any { it.id == gameId } }
            }

            val category = getCategoryForGame(this.id)
            // A game found in no category gets a null image.
            val gameDetail = (category?.games ?: listOf()).find { it.id == this.id }
            val gameImage = gameDetail?.cover?.landingImage

            // With currentIndex 1, cards 0, 1 and 2 are open and card 3 onward is locked.
            val isOpen = index <= currentIndex + 1 // unlocked up to the game after the current one
            // Test and Attention share one resource; because the when has no else, a new
            // CacheStrategy value fails to compile here.
            val gameIdRes = when (this.category) {
                CacheStrategy.Memory -> 2131821571
                CacheStrategy.Test -> 2131821779
                CacheStrategy.CreativeThinking -> 2131820706
                CacheStrategy.ProblemSolving -> 2131820921
                CacheStrategy.Attention -> 2131821779
            }
            return GameCardUi(
                id = id,
                isOpen = isOpen,
                name = name(),
                imageName = gameImage,
                gameIdRes = gameIdRes
            )
        }

        // Map to UI

        val ui = list.mapIndexed { index, game -> game.toGameCardUi(index) }

        // Update UI on main
        withContext(Dispatchers.Main) {
            val planId: Int
            val unlocked: Int
            val successPhrase: ProgressStage
            // Only index 2 has its own plan and unlock texts. Index 1 differs from 0 only by stage
            // SECOND, and any index above 2 reuses the index 0 values.
            when (currentIndex) {
                0 -> {
                    planId = 2131822124
                    unlocked = 2131822165
                    successPhrase = ProgressStage.FIRST
                }

                1 -> {
                    planId = 2131822124
                    unlocked = 2131822165
                    successPhrase = ProgressStage.SECOND
                }

                2 -> {
                    planId = 2131821099
                    unlocked = 2131822164
                    successPhrase = ProgressStage.THIRD
                }

                else -> {
                    planId = 2131822124
                    unlocked = 2131822165
                    successPhrase = ProgressStage.FIRST
                }
            }
            // Built and invoked inside the main-dispatcher block; the finish marking after it runs
            // only once withContext returns.
            TodayProgressUpdateJob(
                viewModel,
                ui,
                currentIndex,
                planId,
                unlocked,
                successPhrase
            ).invoke()
        }

        // Mark game finished
        viewModel.dailyRepository.markGameFinished(viewModel.dailyRepository.productId)
    }
}
