/*
 * Generates level levelIndex + 1 and saves it as JSON for this game.
 */
package app.game.ui2

import com.norririx.selbevex.data.model.FirebaseGameLevel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.google.gson.Gson

suspend fun SaveNextLevelJob(viewModel: JustSortItViewModel, levelIndex: Int): Unit = with(viewModel) {
    // Runs only once currentLevel reaches the last predefined level index.
    if (currentLevel < levelModel.levels.lastIndex) {
        return@with
    }
    val firebaseGameLevel = gameRepository.getGameLevel(gameId)
    // A stored level for another index blocks the save; none stored allows it.
    if (firebaseGameLevel != null && firebaseGameLevel.levelIndex != levelIndex) {
        return@with
    }
    val level = generateLevel(levelIndex + 1)
    gameRepository.saveGameLevel(
        FirebaseGameLevel(
            gameId,
            level.id,
            Gson().toJson(level)
        )
    )
}
