package app.tutorial3

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel

suspend fun tutorialSaveCoroutine(viewModel: JustSortItTutorialViewModel) {
    // When no info exists, a fresh record is saved with tutorialShown set.
    val info = viewModel.firebaseGameRepository.getGameInfo("just-sort-it") ?: FirebaseGameInfo("just-sort-it")
    viewModel.firebaseGameRepository.saveGameInfo(info.copy(tutorialShown = true))
}
