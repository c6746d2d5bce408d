package app.numorder.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel

suspend fun NumOrderTutorialViewModel.loadGameInfo() {
        // A missing record is created fresh, so it is always saved as shown.
        val gameInfo = gameRepository.getGameInfo("num-order") ?: FirebaseGameInfo(productId = "num-order")
        val updatedGameInfo = gameInfo.copy(tutorialShown = true)
        gameRepository.saveGameInfo(updatedGameInfo)
    }
