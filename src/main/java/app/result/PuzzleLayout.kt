package app.result

import com.norririx.selbevex.R

/** An IQ question: its title, the answer options in rows and the answers that are right. */
abstract class PuzzleLayout(
    val title: Int,
    val options: Array<Array<ImageItem>>,
    val correctAnswers: List<ImageItem>,
)

/** A question whose options are the pictures of its grid: the right one is picked among them. */
class DotGridLayout(
    val puzzle: Array<Array<ImageItem>>,
    correctAnswers: List<ImageItem>,
) : PuzzleLayout(R.string.iq_title_pick_in_grid, puzzle, correctAnswers)

/** Progress of the preparing-results step, 0 to 100. */
data class PreparationPercent(val percent: Int)
