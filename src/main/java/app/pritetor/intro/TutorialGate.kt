/*
 * Each run reads the game info and takes one of two branches. If the tutorial was already shown,
 * it sends a level-selected event for the current area level. Otherwise it marks the tutorial
 * shown, saves that, and sends a tutorial-step event. Missing info is replaced by a fresh record,
 * so a first run takes the tutorial branch.
 */
package app.pritetor.intro

import seamlesstutorial.SeamlessLevelSelected
import seamlesstutorial.SeamlessTutorialStep
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel

class TutorialGate(
    private val viewModel: PriteTorIntroViewModel
) {
    suspend fun run() {
        val gameInfo = viewModel.repository.getGameInfo("seamless-line")
        val info = gameInfo ?: FirebaseGameInfo("seamless-line")

        // Comparing with true treats a null flag the same as false.
        if (info.tutorialShown == true) {
            val currentLevel = viewModel.state.value.areaLevel
            viewModel.events.send(SeamlessLevelSelected(currentLevel))
        } else {
            val updatedInfo = info.copy(tutorialShown = true)

            // The flag is saved before the event is sent, so a later read of this record takes the
            // level branch.
            viewModel.repository.saveGameInfo(updatedInfo)

            // Opens the tutorial before the first game ("start")
            viewModel.events.send(SeamlessTutorialStep(true))
        }
    }
}
