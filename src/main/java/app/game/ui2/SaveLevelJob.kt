/*
 * Stores the given level for this game as JSON, keyed by gameId and the level's id, through
 * gameRepository.
 */
package app.game.ui2

import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.Level2
import com.google.gson.Gson

suspend fun SaveLevelJob(viewModel: JustSortItViewModel, level: Level2) = with(viewModel) {
    gameRepository.saveGameLevel(FirebaseGameLevel(gameId, level.id, Gson().toJson(level)))
}
