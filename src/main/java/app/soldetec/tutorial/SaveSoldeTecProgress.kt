package app.soldetec.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel

/* Marks the dot-weave tutorial as completed, creating the game info if none is stored yet. */
public class SaveSoldeTecProgress(private val viewModel: SoldeTecTutorialViewModel) {
    public suspend operator fun invoke() {
        val gameId = "dot-weave"
        // A missing record falls back to a fresh FirebaseGameInfo, so the save always writes one.
        val currentInfo = viewModel.gameRepository.getGameInfo(gameId)
            ?: FirebaseGameInfo(productId = gameId)

        // copy keeps every other stored field and only sets the tutorial flag.
        val updatedInfo = currentInfo.copy(tutorialShown = true)
        viewModel.gameRepository.saveGameInfo(updatedInfo)
    }
}
