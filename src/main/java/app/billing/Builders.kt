package app.billing

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.flow.dispatch.ViewModelEventAdapter
import app.today.progress.ComposableUpdater
import app.today.progress.TodayProgressBody as TodayProgressBodyContent
import app.today.progress.TodayProgressContent as TodayProgressPageContent
import app.today.progress.TodayProgressScreen as TodayProgressPage
import progressui.ListUiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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

    /**
     * Today's progress (the destination after a game of today's training), with the today's
     * progress view model's onEvent; ComposableUpdater kind 0 draws it again on recomposition.
     */
    @JvmStatic
    fun TodayProgressScreen(uiState: ListUiState, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
        val restart = composer!!.startRestartGroup(-1416381040)
        runComposable(restart) { TodayProgressPage(uiState, onEvent) }
        restart.endRestartGroup()?.updateScope { c, _ -> ComposableUpdater(uiState, onEvent, changed, 0).invoke(c, 0) }
    }

    /** The page of today's progress: progress, cards and the body (ComposableUpdater kind 1). */
    @JvmStatic
    fun TodayProgressContent(uiState: ListUiState, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
        val restart = composer!!.startRestartGroup(1466337409)
        runComposable(restart) { TodayProgressPageContent(uiState, onEvent) }
        restart.endRestartGroup()?.updateScope { c, _ -> ComposableUpdater(uiState, onEvent, changed, 1).invoke(c, 0) }
    }

    /** The buttons of today's progress: next game and later, or closing the day (kind 2). */
    @JvmStatic
    fun TodayProgressBody(uiState: ListUiState, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
        val restart = composer!!.startRestartGroup(-299410943)
        runComposable(restart) { TodayProgressBodyContent(uiState, onEvent) }
        restart.endRestartGroup()?.updateScope { c, _ -> ComposableUpdater(uiState, onEvent, changed, 2).invoke(c, 0) }
    }

    /** A board's hint picture (Twin Hunt's hintId), while there is one. */
    @Composable
    fun ValueContent(modifier: Modifier, value: Int?) {
        if (value != null) Image(painterResource(value), null, modifier)
    }
}
