package app.result

import com.norririx.selbevex.R

/**
 * This passes a fixed title string id where PuzzleQuestion passes a caller-supplied one.
 */
class EquationQuestion(
    val puzzle: Array<Array<AnswerUtils>>,
    options: Array<Array<ImageItem>>,
    answer: List<ImageItem>
) : PuzzleLayout(R.string.timer_display, options, answer)
