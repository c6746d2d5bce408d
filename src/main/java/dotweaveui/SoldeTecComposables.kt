package dotweaveui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.auth2.ComposeUiUtils
import app.cells.CellUi
import app.soldetec.model.SoldetecUiState
import app.soldetec.model.PauseClick
import app.soldetec.model.PlaygroundEvent
import app.soldetec.model.PositionEnd
import app.soldetec.model.PositionRelease
import app.soldetec.model.PositionStart
import app.theme.ColorPalette
import com.norririx.selbevex.R
import dotweavestate.SoldeTecState

object SoldeTecComposables {

    /**
     * The Dot Weave game: the first-commit screen (ComposeUiUtils.GameScreen: header, status, board
     * with PathDrawLambda and GridCellRenderer) drawn from the view model's state.
     */
    @Composable
    fun SoldeTecScreen(state: SoldeTecState, onEvent: (PlaygroundEvent) -> Unit) {
        val uiState = SoldetecUiState(
            level = state.levelIndex,
            levelCount = state.levelCount,
            score = state.score,
            scoreUpdate = state.levelElapsedMillis,
            moves = state.completedLines,
            maxMoves = state.dotsSetCount,
            cells = state.grid.map { row -> row.map { CellUi(it) }.toTypedArray() }.toTypedArray(),
            pairs = state.linesByColor,
            isWon = state.isLastLevel,
            levelStatus = state.gameStatus,
            playgroundState = state.playgroundState,
        )
        ComposeUiUtils.GameScreen(uiState, onEvent, currentComposer, 0)
    }

    /**
     * The square board: its cells, the dots and the line of each colour. A drag reports the cell
     * it starts on, each cell it moves into, and its end.
     */
    @Composable
    fun SoldeTecBoard(state: SoldeTecState, onEvent: (PlaygroundEvent) -> Unit, modifier: Modifier) {
        val cellCount = state.grid.size
        val send by rememberUpdatedState(onEvent)
        Canvas(
            modifier.pointerInput(cellCount) {
                var lastCell: Pair<Int, Int>? = null
                fun cellAt(offset: Offset): Pair<Int, Int> {
                    val cell = size.width.toFloat() / cellCount
                    return (offset.y / cell).toInt() to (offset.x / cell).toInt()
                }
                detectDragGestures(
                    onDragStart = { offset -> cellAt(offset).also { lastCell = it; send(PositionStart(it)) } },
                    onDragEnd = { lastCell = null; send(PositionRelease) },
                    onDragCancel = { lastCell = null; send(PositionRelease) },
                ) { change, _ ->
                    val cell = cellAt(change.position)
                    if (cell != lastCell) {
                        lastCell = cell
                        send(PositionEnd(cell))
                    }
                }
            }
        ) {
            val cell = size.width / cellCount
            fun center(position: Pair<Int, Int>) = Offset((position.second + 0.5f) * cell, (position.first + 0.5f) * cell)
            for (i in 0..cellCount) {
                drawLine(ColorPalette.gridColor, Offset(i * cell, 0f), Offset(i * cell, size.width), 2f)
                drawLine(ColorPalette.gridColor, Offset(0f, i * cell), Offset(size.width, i * cell), 2f)
            }
            state.linesByColor.forEach { (color, dots) ->
                if (dots.line.size > 1) {
                    val path = Path()
                    dots.line.forEachIndexed { i, position ->
                        val point = center(position)
                        if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
                    }
                    drawPath(path, color, style = Stroke(cell * 0.3f, cap = StrokeCap.Round, join = StrokeJoin.Round))
                }
                drawCircle(color, cell * 0.35f, center(dots.dot1))
                drawCircle(color, cell * 0.35f, center(dots.dot2))
            }
        }
    }
}
