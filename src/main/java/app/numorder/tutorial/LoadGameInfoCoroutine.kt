package app.numorder.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel

suspend fun NumOrderTutorialViewModel.loadGameInfo() {
        // A missing record is created fresh, so it is always saved as liked.
        val gameInfo = gameRepository.getGameInfo("num-order") ?: FirebaseGameInfo(gameType = "num-order")
        val updatedGameInfo = gameInfo.copy(isLiked = true)
        gameRepository.saveGameInfo(updatedGameInfo)
    }
