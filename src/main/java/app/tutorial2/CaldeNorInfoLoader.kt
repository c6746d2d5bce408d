package app.tutorial2

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel

object CaldeNorInfoLoader {
    suspend fun load(viewModel: CaldeNorTutorialViewModel) {
        // When nothing is stored, a record holding only the id is created. Either way it is saved
        // with tutorialShown set to true.
        val gameInfo = viewModel.gameRepository.getGameInfo("hidden-panda") ?: FirebaseGameInfo(
            productId = "hidden-panda"
        )
        viewModel.gameRepository.saveGameInfo(gameInfo.copy(tutorialShown = true))
    }
}
