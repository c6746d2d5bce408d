package app.game.ui2

import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.Tube
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import levels.LevelStatus
import java.util.LinkedList

// Initial game loading
private class LoadLevelCoroutine(private val viewModel: JustSortItViewModel) {
    suspend fun run() = with(viewModel) {
        gameTracker.track(gameId)

        // Load game info from repository
        val gameInfo = gameRepository.getGameInfo(gameId) ?: FirebaseGameInfo(gameId)

        // Load preferences from storage
        val savedLevel = prefsRepository.storage.load().first

        // Stored level if there is one, else derived from the completed level
        val targetLevel = if (savedLevel != null) {
            // The saved level is never below 1; a stored 0 loads level 1.
            maxOf(savedLevel, 1)
        } else {
            // Skips past the completed level: completedLevel 3 gives level 5, and a negative
            // result is raised to 1.
            maxOf(gameInfo.completedLevel + 2, 1)
        }

        // Set before setup starts, so it holds the target even while tubes are still being built.
        currentLevel = targetLevel

        // Start level setup
        viewModelScope.launch(Dispatchers.IO) {
            // Launched without waiting, so the analytics call below can run before the level is
            // ready.
            SetupLevelCoroutine(
                viewModel,
                levelToShow = targetLevel,
                showLevelComplete = false
            ).run()
        }

        analytics.log("sort_it")
    }
}

// Builds the tubes of a level and resets the game state
private class SetupLevelCoroutine(
    private val viewModel: JustSortItViewModel,
    private val levelToShow: Int,
    private val showLevelComplete: Boolean
) {
    suspend fun run() = with(viewModel) {
        val level = loadLevel(levelToShow)
        // The item id counter is never reset, so ids stay unique across levels. A level without
        // tubes throws here.
        tubes = level.tubes!!.map { tube ->
            LinkedList(tube.map { value -> SortItem(++lastItemId, value) })
        }
        maxTubeSize = level.tubes?.maxByOrNull { it.size }?.size ?: 0
        val tubeStates = tubes.map { Tube(it) }
        viewModelScope.launch(Dispatchers.IO) {
            SaveLevelCoroutine(viewModel, levelToShow).run()
        }
        // History is cleared first, so canUndo is always false for a fresh level.
        moveHistory.clear()
        _state.update {
            it.copy(
                tubeStates,
                level.capacity,
                -1,
                maxTubeSize,
                level.id,
                0,
                undoCount = 3,
                canUndo = moveHistory.isNotEmpty(),
                status = LevelStatus.IN_PROGRESS,
                isInputEnabled = true,
                isLevelComplete = false,
                isLevelFailed = false
            )
        }
        // Level start is logged only when the level-complete screen is not being shown.
        if (!showLevelComplete) {
            analytics.logLevelStart("sort_it", levelToShow.toString(), session.user.id)
        }
        selectTube(null)
    }
}

// Tooltip management
private class TooltipCoroutine(private val viewModel: JustSortItViewModel) {
    suspend fun run() = with(viewModel) {
        val gameInfo = gameRepository.getGameInfo(gameId) ?: FirebaseGameInfo(gameId)
        // A null flag counts as not yet shown.
        val tooltipAlreadyShown = gameInfo.tooltipShown == true

        if (!tooltipAlreadyShown) {
            // Mark tooltip as shown
            gameRepository.saveGameInfo(gameInfo.copy(tooltipShown = true))
        }

        // Update UI state on main thread
        withContext(Dispatchers.Main) {
            TooltipUpdateCoroutine(viewModel, tooltipAlreadyShown).run()
        }
    }
}
