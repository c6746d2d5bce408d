package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.puzzle.state.OnTileClick
import app.puzzle.state.OrbitKingEvent
import app.puzzle.state.OrbitKingUiState
import app.puzzle.state.Pause
import app.puzzle.state.PlanetTile
import app.ui.components.StatCards
import board.planetImages
import com.norririx.selbevex.R
import status.ResultStatus
import status.VisibilityStatus

/**
 * The Orbit King game: pause, round, score and the countdown (red under 20 s) on top, the board
 * of planets, and below it the tiles to pick from.
 */
@Composable
fun OrbitKingScreen(uiState: OrbitKingUiState, onEvent: (OrbitKingEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1A1A40)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.semantics { contentDescription = "Pause"; onClick { onEvent(Pause); true } }) {
                StatCards.ActionButton(onClick = { onEvent(Pause) })
            }
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(
                    stringResource(R.string.orbit_king_round, uiState.currentSubLevel, uiState.subLevelCount),
                    color = Color.White,
                )
                Text(
                    stringResource(R.string.game_score, uiState.score) +
                        if (uiState.scoreUpdate > 0) "  +${uiState.scoreUpdate}" else "",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
            StatCards.DurationLabel(uiState.time.coerceAtLeast(0).toLong())
        }
        Text(
            stringResource(R.string.orbit_king_task),
            color = Color.White,
            modifier = Modifier.padding(vertical = 16.dp),
        )
        if (uiState.playgroundState != VisibilityStatus.HIDING) {
            Column(modifier = Modifier.fillMaxWidth()) {
                uiState.cells.forEach { row ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        row.forEach { tile ->
                            Image(
                                painterResource(tile.image), null,
                                Modifier.weight(1f, fill = false).size(56.dp).padding(4.dp),
                            )
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            val playable = uiState.playgroundState == VisibilityStatus.SHOWED && uiState.selected == null
            uiState.tiles.forEach { tile ->
                val picked = uiState.selected == tile
                val frame = when {
                    !picked -> Color.Transparent
                    uiState.levelStatus == ResultStatus.FAIL -> Color(0xFFE53935)
                    else -> Color(0xFF43A047)
                }
                Image(
                    painterResource(tile.image), null,
                    Modifier.size(64.dp).aspectRatio(1f).padding(4.dp)
                        .border(3.dp, frame, RoundedCornerShape(8.dp))
                        .semantics { contentDescription = tileName(tile) }
                        .clickable(enabled = playable) { onEvent(OnTileClick(tile)) },
                )
            }
        }
    }
}

/** "Planet 1" to "Planet 4" for the board's planets; the tile for "none is most common" is "None". */
fun tileName(tile: PlanetTile): String {
    val index = planetImages.indexOf(tile.image)
    return if (index >= 0) "Planet ${index + 1}" else "None"
}
