package app.result

/**
 * Unlike PuzzleQuestion, the grid size comes from the caller.
 */
class SizedPuzzleQuestion(
    val puzzle: Array<Array<ImageItem>>,
    gridSize: Int,
    options: Array<Array<ImageItem>>,
    answer: List<Int>
) : PuzzleLayout(gridSize, options, answer)
