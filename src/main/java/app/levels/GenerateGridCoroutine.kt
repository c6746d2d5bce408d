/*
 * Builds a new sub-level grid with config.count pandas on distinct random cells, publishes it into
 * the view model's state, then runs a timed preview before the player may tap. The steps run in
 * this order: hide (only when showed is false), publish the grid, log analytics on the first
 * sub-level of a non-replay, show the preview, wait config.reveal seconds, then enable play. The
 * two read-modify-write steps use compareAndSet loops, which retry from a fresh snapshot if
 * another writer changed _state in between.
 */
package app.levels

import app.caldenor.state.CellState
import app.caldenor.state.EmptyCell
import status.ResultStatus as LevelStatus
import app.caldenor.state.PandaCell
import status.VisibilityStatus as PlaygroundState
import app.caldenor.state.UiState2
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

suspend fun CaldeNorViewModel.generateGridCoroutine(config: SubLevel, showed: Boolean, replay: Boolean) {
    val levels = getLevels()
    // A grid that is not already shown is first set to HIDING and given one second before the new
    // cells replace it.
    if (!showed) {
        _state.update { it.copy(playground = it.playground.copy(state = PlaygroundState.HIDING)) }
        delayOneSecond()
    }

    while (true) {
        val oldValue = _state.value
        val size = levels.size
        // subLevelsCount takes the number of levels, and the sub-level shown is getSubLevel() + 1,
        // so index 0 appears as 1.
        val newLevel = oldValue.level.copy(
            subLevelsCount = size,
            sub = oldValue.level.sub.copy(getSubLevel() + 1, config.count, LevelStatus.IN_PROGRESS),
        )
        val state = if (showed) PlaygroundState.SHOWED else PlaygroundState.SHOWING
        val targetCount = config.count
        val seen = ArrayList<Pair<Int, Int>>()

        // First pick unique positions.
        while (seen.size != targetCount) {
            // radius is a row below height and direction a column below width; duplicates are
            // drawn again rather than counted, so this needs config.count ≤ height × width to
            // finish.
            val radius = Random.nextInt(0, config.height)
            val direction = Random.nextInt(0, config.width)
            val pair = Pair(radius, direction)

            if (!seen.contains(pair)) {
                seen.add(pair)
            }
        }

        val radius = seen.toList()

        // Build the grid row by row; each picked position gets a panda.
        val seen1 = Array(config.height) { cells ->
            Array<CellState>(config.width) { targetEmoji ->
                if (radius.any { it.first == cells && it.second == targetEmoji }) {
                    // Each panda's index is drawn independently from UiState2.pandas, so pandas
                    // can share an index; all start unrevealed.
                    PandaCell(
                        index = UiState2.pandas.random(Random),
                        revealed = false,
                    )
                } else {
                    EmptyCell
                }
            }
        }

        // If _state changed after oldValue was read, the whole grid is rebuilt with new random
        // positions against the new snapshot.
        if (!this._state.compareAndSet(
                oldValue,
                oldValue.copy(
                    level = newLevel,
                    playground = oldValue.playground.copy(
                        state = state,
                        isPlayable = false,
                        isPreview = false,
                        cells = seen1,
                    ),
                ),
            )
        ) continue

        // The pause happens only after a successful publish, then the retry loop ends.
        delayOneSecond()
        break
    }

    // Logged once per level: only on sub-level 0 and never on a replay, with the level number made
    // one-based.
    if (!replay && getSubLevel() == 0) {
        analytics.logLevelStarted("hidden_pandas", (getLevel() + 1).toString(), sessionRepository.gamePlacement.id)
    }

    while (true) {
        val current = _state.value
        if (_state.compareAndSet(
                current,
                current.copy(
                    playground = current.playground.copy(
                        state = PlaygroundState.SHOWED,
                        isPreview = true,
                    ),
                ),
            )
        ) break
    }

    // After the reveal time, hide the pandas and take taps.
    delay(config.reveal.seconds)
    // isPlayable and isPreview switch in one update, so the preview ends in the same state change
    // that enables taps.
    _state.update { it.copy(playground = it.playground.copy(isPlayable = true, isPreview = false)) }
}
