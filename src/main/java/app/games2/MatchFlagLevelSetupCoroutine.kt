/*
 * Builds the board for the current sub-level and animates it in through a fixed series of
 * playground states. It draws items from three resource groups by the sub-level's easy, medium and
 * hard counts, or from all groups pooled when levelIndex lies past the defined levels. From the
 * same items it makes two separately shuffled card sets, flag cards and name cards, each split
 * into rows of two, and stacks them into one UiState2. It then moves the board through INITIAL or
 * HIDING, then SHOWING and SHOWED, with pauses between, so it must run in a coroutine.
 */
package app.games2

import app.stats2.CardState
import app.stats2.Cell
import app.stats2.UiState2
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import gamestate.PlaygroundState
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun MatchFlagLevelSetupCoroutine(viewModel: MatchFlagViewModel, logLevelStart: Boolean) = with(viewModel) {

    // Clears any selection left from the previous board, so the tile-select logic starts with no
    // pending pair.
    firstSelectedCell = null
    secondSelectedCell = null

    val level = levelModel.getLevel(levelIndex)

    val subLevel = level.subLevels[subLevelIndex]

    val items = ResourceLists.firstGroup

    val totalCount = subLevel.totalItems
    val easyCount = subLevel.easy
    val mediumCount = subLevel.medium
    val hardCount = subLevel.hard
    val isMultiStage = levelIndex > levelModel.levels.lastIndex

    // Each item is a pair, with first used as the name and second as the flag. Taking more than a
    // group holds just returns the whole group.
    val easyCountries = items.shuffled().take(easyCount)
    val mediumCountries = ResourceLists.secondGroup.shuffled().take(mediumCount)
    val hardCountries = ResourceLists.thirdGroup.shuffled().take(hardCount)

    // Because take(totalCount) runs after the shuffle, a totalCount below easy+medium+hard drops
    // random items and can change the difficulty mix.
    val countries = if (isMultiStage) {
        (items + ResourceLists.secondGroup + ResourceLists.thirdGroup)
            .shuffled()
            .take(totalCount)
    } else {
        (easyCountries + mediumCountries + hardCountries)
            .shuffled()
            .take(totalCount)
    }


    // The tilt lies in [-3, 3) degrees; for example nextFloat 0.25 gives 1.5 - 3 = -1.5.
    // chunked(2) leaves a one-cell last row when the count is odd.
    val flagCells = countries.shuffled().map {cell->
        val rotationDegree = (Random.nextFloat() * 6) - 3
        Cell(flag = cell.second, countryName = cell.first, state = CardState.BASIC, isFlag = true, rotate = rotationDegree)
    }.chunked(2) { it.toTypedArray() }.toTypedArray()

    // This is a separate shuffle, so name cards do not line up with flag cards, but each flag
    // still has exactly one name card built from the same pair.
    val countryCells = countries.shuffled().map {cell->
        val rotationDegree =(Random.nextFloat() * 6) - 3
        Cell(flag = cell.second, countryName = cell.first, state = CardState.BASIC, isFlag = false, rotate = rotationDegree)
    }.chunked(2) { it.toTypedArray() }.toTypedArray()


    // With few items, both columns get an extra empty row at the end
    val finalFlagCells = if (countries.size < 5){
        // This appends one row holding an empty DISAPPEARED cell. For example, 4 items give 2 flag
        // rows plus this one, so each half has 3 rows.
        flagCells.plus(arrayOf(Cell(flag = null, countryName = null, state = CardState.DISAPPEARED, isFlag = true, rotate = 0f)))
    }else{
        flagCells
    }

    val finalCountryCells = if (countries.size < 5){
        countryCells.plus(arrayOf(Cell(flag = null, countryName = null, state = CardState.DISAPPEARED, isFlag = false, rotate = 0f)))
    }else{
        countryCells
    }

    val nextUiState = UiState2(
        scoreTotal = score,
        subLevelsCount = level.subLevels.size,
        currentSubLevel = stageIndex + 1,
        isClickable = true,
        cells = finalFlagCells + finalCountryCells
    )


    // An empty board means nothing is on screen yet, so the new board goes in directly as INITIAL.
    // Otherwise the old cells are kept and marked HIDING, so they can animate out before being
    // replaced.
    if (_uiState.value.cells.isEmpty() ){
        _uiState.update {
            nextUiState.copy(playgroundState = PlaygroundState.INITIAL)
        }
    } else {
        _uiState.update { currentState ->
            currentState.copy(playgroundState = PlaygroundState.HIDING)
        }
    }

    // This gives the hide animation time before the new board swaps in.
    delay(1.seconds)

    correctCount = 0

    // The state is built from nextUiState rather than currentState, so board, score and sub-level
    // counters all replace the old ones in one step.
    _uiState.update { currentState ->
        nextUiState.copy(
            playgroundState = PlaygroundState.SHOWING
        )
    }

    // Logging happens only on the first stage and only when logLevelStart is false. The level
    // number is sent one-based.
    if (!logLevelStart && stageIndex == 0) {
        analytic.logLevelStarted(
            "match_the_flag",
            "${levelIndex + 1}",
            sessionRepository.gamePlacement.id
        )
    }

    delay(2.seconds)

    _uiState.update { currentState ->
        currentState.copy(
            playgroundState = PlaygroundState.SHOWED
        )
    }

    delay(2.seconds)


    _uiState.update { currentState->
        currentState.copy()
    }
}
