package app.garbetix.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel

class GameInfoLoader(private val viewModel: GarbeTixTutorialViewModel) {

    /**
     * Creates a default record when none is stored, then always saves it with hasPlayedTutorial
     * set.
     */
    suspend fun load() {
        val gameRepository = viewModel.firebaseGameRepository
        val existing = gameRepository.getGameInfo("twin-hunt")
        val current = existing ?: FirebaseGameInfo(gameName = "twin-hunt")
        gameRepository.saveGameInfo(current.copy(hasPlayedTutorial = true))
    }
}
