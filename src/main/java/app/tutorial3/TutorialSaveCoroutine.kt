package app.tutorial3

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel

suspend fun tutorialSaveCoroutine(viewModel: JustSortItTutorialViewModel) {
    // When no info exists, a fresh record is saved with tutorialDone set.
    val info = viewModel.gameRepository.getGameInfo("just-sort-it") ?: FirebaseGameInfo("just-sort-it")
    viewModel.gameRepository.saveGameInfo(info.copy(tutorialDone = true))
}
