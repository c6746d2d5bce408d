/*
 * Marks the Lost Order tutorial as shown in its Firebase game record, starting a new "lost-order"
 * record when none is stored, then saving it.
 */
package settings

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel

suspend fun SaveGameInfoCoroutine(viewModel: DorleZoTutorialViewModel) {
    val game =
        viewModel.firebaseGameRepository.getGameInfo("lost-order")
            ?: FirebaseGameInfo("lost-order")

    val updatedGame =
        game.copy(
            tutorialShown = true,
        )

    viewModel.firebaseGameRepository.saveGameInfo(updatedGame)
}
