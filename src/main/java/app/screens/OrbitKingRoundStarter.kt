/*
 * Starts the current round: with animation it first hides the board for a second, then it builds
 * the round's board and tile palette and publishes them with the result tile in one state update.
 * It logs a level start, and with animation it shows the board for a second before marking it
 * shown.
 */
package app.screens

import board.createPlanetBoard
import board.findMostCommonCell
import status.ResultStatus as GameStatus
import status.VisibilityStatus as PlaygroundState
import app.puzzle.state.PlanetTile
import com.norririx.selbevex.R
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class OrbitKingRoundStarter(
    private val viewModel: OrbitKingViewModel,
    private val animate: Boolean,
    private val isRetry: Boolean,
) {

    suspend fun start() {
        val level = viewModel.currentLevel()
        val flow = viewModel._uiState

        // roundIndex must be a valid index into the level's rounds.
        val round = level.rounds[viewModel.roundIndex]

        if (animate) {
            flow.update { it.copy(playgroundState = PlaygroundState.HIDING, selected = null) }
            delay(1.seconds)
        }

        val generatedCells: Array<Array<PlanetTile>> = createPlanetBoard(round)
        val gridElements = mutableListOf<PlanetTile>()
        val hiddenTile = PlanetTile(R.drawable.planet_5, R.drawable.planet_5)
        // The tile list holds each distinct board tile once, followed by the planet_5 tile last.
        gridElements.addAll(generatedCells.flatten().distinct())
        gridElements.add(hiddenTile)

        // The result falls back to the planet_5 tile when no most common cell is found.
        val hiddenTileItem = findMostCommonCell(generatedCells) ?: hiddenTile

        flow.update {
            it.copy(
                currentSubLevel = viewModel.roundIndex + 1,
                levelStatus = GameStatus.IN_PROGRESS,
                playgroundState = if (animate) PlaygroundState.SHOWING else PlaygroundState.SHOWED,
                cells = generatedCells,
                tiles = gridElements.toList(),
                result = hiddenTileItem,
                selected = null,
            )
        }

        // Only the first round of a fresh level is reported as a level start
        if (!isRetry && viewModel.roundIndex == 0) {
            // Reported level numbers start at 1, so a currentLevel of 0 is logged as "1".
            val levelIndex = (viewModel.currentLevel + 1).toString()
            val sessionId = viewModel.sessionRepository.gamePlacement.id
            viewModel.analytic.logLevelStarted("orbit_king", levelIndex, sessionId)
        }

        // SHOWING lasts one second before the final SHOWED state.
        if (animate) {
            delay(1.seconds)
            flow.update { it.copy(playgroundState = PlaygroundState.SHOWED) }
        }
    }
}
