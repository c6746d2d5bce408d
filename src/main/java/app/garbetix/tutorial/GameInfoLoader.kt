package app.garbetix.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel

class GameInfoLoader(private val viewModel: GarbeTixTutorialViewModel) {

    /**
     * Creates a default record when none is stored, then always saves it with tutorialShown
     * set.
     */
    suspend fun load() {
        val gameRepository = viewModel.firebaseGameRepository
        val existing = gameRepository.getGameInfo("twin-hunt")
        val current = existing ?: FirebaseGameInfo(productId = "twin-hunt")
        gameRepository.saveGameInfo(current.copy(tutorialShown = true))
    }
}
