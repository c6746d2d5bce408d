package priromex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.priromex.board.Cell
import app.priromex.board.CellClicked
import app.priromex.board.InfoEvent
import app.priromex.board.PriroMexEvent
import app.priromex.board.TapEvent
import app.priromex.board.TileType
import app.priromex.board.UiState2
import app.ui.components.CellGridContent
import com.norririx.selbevex.R
import status.ResultStatus

/**
 * One tile: face down it shows its back; turned up, found or wrong it shows the food on a colour
 * that tells which; a tile gone from the board draws nothing.
 */
@Composable
fun FoodTile(cell: Cell, enabled: Boolean, onClick: () -> Unit) {
    if (cell.state == TileType.DISAPPEARED) return
    val color = when (cell.state) {
        TileType.CORRECT -> Color(0xFF66BB6A)
        TileType.ERROR -> Color(0xFFE53935)
        TileType.REVEALED -> Color(0xFFFFF8E1)
        else -> Color(0xFF5C6BC0)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(3.dp)
            .background(color, RoundedCornerShape(8.dp))
            .semantics { contentDescription = "tile" }
            .clickable(enabled = enabled && cell.state == TileType.BASIC, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (cell.state != TileType.BASIC) {
            Image(painterResource(cell.icon), null, Modifier.fillMaxSize().padding(6.dp))
        }
    }
}

/** Dark text, readable on the light background. */
private val TextColor = Color(0xFF212121)
