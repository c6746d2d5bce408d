package app.billing

import app.result.DotGridLayout
import app.result.ImageItem
import app.result.PuzzleQuestion

/** Builders of the IQ test's questions (FlowRegistry). */
object Builders {

    /** A row of pictures, by drawable id. */
    @JvmStatic
    fun imageRow(vararg images: Int): Array<ImageItem> = Array(images.size) { ImageItem(images[it], false) }

    /** A grid question with its title, grid, options and the one right option. */
    @JvmStatic
    fun sizedQuestion(title: Int, rows: Array<Array<ImageItem>>, options: Array<Array<ImageItem>>, answer: Int): PuzzleQuestion =
        PuzzleQuestion(rows, title, options, listOf(ImageItem(answer, false)))

    /** A question whose right picture is picked in its own grid. */
    @JvmStatic
    fun dotGridLayout(rows: Array<Array<ImageItem>>, answer: Int): DotGridLayout =
        DotGridLayout(rows, listOf(ImageItem(answer, false)))
}
