package app.result

/**
 * This passes a string resource id where SizedPuzzleQuestion passes a caller-supplied gridSize.
 */
class PuzzleQuestion(
    val puzzle: Array<Array<AnswerUtils>>,
    options: Array<Array<ImageItem>>,
    answer: List<Int>
) : PuzzleLayout(R.string.timer_display, options, answer)
