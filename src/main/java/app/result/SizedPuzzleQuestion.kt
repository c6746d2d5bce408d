package app.result

/**
 * Unlike EquationQuestion, the title string id (gridSize) comes from the caller.
 */
class PuzzleQuestion(
    val puzzle: Array<Array<ImageItem>>,
    gridSize: Int,
    options: Array<Array<ImageItem>>,
    answer: List<ImageItem>
) : PuzzleLayout(gridSize, options, answer)
