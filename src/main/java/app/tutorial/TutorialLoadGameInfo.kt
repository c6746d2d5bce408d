package app.tutorial

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel

/**
 * Missing info is replaced by a fresh "twin-food" record. copy keeps the other stored fields and
 * sets tutorialShown true.
 */
suspend fun loadTutorialGameInfo(viewModel: PriroMexTutorialViewModel) {
    val existing = viewModel.firebaseGameRepository.getGameInfo("twin-food")
    val updated = (existing ?: FirebaseGameInfo("twin-food"))
        .copy(tutorialShown = true)
    viewModel.firebaseGameRepository.saveGameInfo(updated)
}
