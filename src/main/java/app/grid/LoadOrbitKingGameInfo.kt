package app.grid

import app.sync.GameRepository
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel

class LoadOrbitKingGameInfo(val viewModel: OrbitKingTutorialViewModel) {

    suspend fun invoke() {
        val firebaseGameRepository: GameRepository = viewModel.firebaseGameRepository
        val gameId = "orbit-king"
        val gameInfo: FirebaseGameInfo? = firebaseGameRepository.getGameInfo(gameId)
        // With no stored record for the id, a new one is created. Either way the tutorial is saved
        // as shown, and other fields of an existing record are kept.
        firebaseGameRepository.saveGameInfo(gameInfo?.copy(tutorialShown = true) ?: FirebaseGameInfo(gameId, tutorialShown = true))
    }
}
