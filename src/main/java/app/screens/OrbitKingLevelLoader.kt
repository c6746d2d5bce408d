/*
 * Chooses and starts the first level: saved checkpoint parts take precedence, and otherwise play
 * continues one level past the stored completed level, with default game info used when none is
 * stored.
 */
package app.screens

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlin.math.max

class OrbitKingLevelLoader(private val viewModel: OrbitKingViewModel) {

    suspend fun load() {
        viewModel.analytic.createTimers("orbit_king")
        val firebaseGameInfo = viewModel.firebaseGameRepository.getGameInfo(viewModel.gameId)
            ?: FirebaseGameInfo(viewModel.gameId)
        val savedCheckpoint = viewModel.prefsRepository.storage.getCustomLevelParts()
        val gameLevel = savedCheckpoint.first
        val subLevel = savedCheckpoint.second
        // Both saved parts are lowered by one and floored at 0, so a saved level of 3 with part 2
        // gives level 2 and round 1.
        val lastCheckpoint = if (gameLevel != null && subLevel != null) {
            viewModel.roundIndex = max(subLevel - 1, 0)
            max(gameLevel - 1, 0)
        } else {
            firebaseGameInfo.completedLevel + 1
        }
        viewModel.currentLevel = lastCheckpoint
        viewModel.startLevel()
        viewModel.loadLevelAsync(false)
    }
}
