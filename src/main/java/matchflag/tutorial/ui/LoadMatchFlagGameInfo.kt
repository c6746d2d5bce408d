/*
 * Fetches the stored match-the-flag game info and saves it back with tutorialShown set to true.
 */
package matchflag.tutorial.ui

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel

suspend fun MatchFlagTutorialViewModel.loadMatchFlagGameInfo() {
    // Falls back to a new record when none is stored.
    val info = firebaseGameRepository.getGameInfo("match-the-flag")
        ?: FirebaseGameInfo("match-the-flag")

    val newGameInfo = info.copy(tutorialShown = true)

    firebaseGameRepository.saveGameInfo(newGameInfo)
}
