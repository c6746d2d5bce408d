/*
 * Builds a tutorial board of three rows, two holding three tiles each and one empty, and publishes
 * it. It then runs four scripted moves on the same rows and, after one second, sets the loading
 * flag to true.
 */
package app.tutorial3

import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel
import app.game.ui2.SortItem
import java.util.LinkedList
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

suspend fun tutorialSequenceCoroutine(viewModel: JustSortItTutorialViewModel) {
    viewModel.setLoading(false)

    val row1 = LinkedList<SortItem>(
        listOf(
            viewModel.createTile(2),
            viewModel.createTile(9),
            viewModel.createTile(9),
        )
    )
    val row2 = LinkedList<SortItem>(
        listOf(
            viewModel.createTile(2),
            viewModel.createTile(9),
            viewModel.createTile(2),
        )
    )
    val row3 = LinkedList<SortItem>()

    val tiles = listOf(
        row1,
        row2,
        row3
    )
    // The same tiles list is passed to updateBoard and to every move call below.
    viewModel.updateBoard(tiles, listOf())

    viewModel.move(tiles, 0, 2)
    viewModel.move(tiles, 1, 2)
    viewModel.move(tiles, 1, 0)
    viewModel.move(tiles, 1, 2)

    viewModel.setLoading(false)

    delay(1.seconds)
    viewModel.setLoading(true)
}
