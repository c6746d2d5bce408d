package com.norririx.selbevex.matchflag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.stats2.CardState
import app.stats2.Cell
import app.stats2.CellClicked
import app.stats2.UiState2
import com.norririx.selbevex.R
import flagstate.PlayClicked
import flagstate.UiEvent
import gamestate.PlaygroundState

/**
 * The Match the Flag board: flag cards above, name cards below, two a row; a tap selects a card
 * of each side and the pair is judged. The top shows the score, the points of the last pair and
 * the stage.
 */
@Composable
fun MatchFlagScreen(state: UiState2, onEvent: (UiEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF3F5FA)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.match_flag_score, state.scoreTotal), style = MaterialTheme.typography.titleLarge)
                if (state.scoreGained > 0) Text("+" + state.scoreGained, color = Color(0xFF2E7D32))
                Text(stringResource(R.string.match_flag_stage, state.currentSubLevel, state.subLevelsCount))
            }
            TextButton(onClick = { onEvent(PlayClicked) }) { Text(stringResource(R.string.match_flag_pause)) }
        }
        Spacer(Modifier.height(16.dp))
        if (state.playgroundState != PlaygroundState.HIDING) {
            state.cells.forEachIndexed { row, cells ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    cells.forEachIndexed { column, cell ->
                        Card(cell, enabled = state.isClickable) { onEvent(CellClicked(row to column)) }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/** One card: a flag or a country name, coloured by its state; a removed card leaves its place empty. */
@Composable
private fun Card(cell: Cell, enabled: Boolean, onClick: () -> Unit) {
    val modifier = Modifier.size(width = 140.dp, height = 64.dp)
    if (cell.state == CardState.DISAPPEARED || cell.flag == null || cell.countryName == null) {
        Box(modifier)
        return
    }
    val (background, border) = when (cell.state) {
        CardState.ACTIVE -> Color(0xFFE3F2FD) to Color(0xFF1565C0)
        CardState.CORRECT -> Color(0xFFC8E6C9) to Color(0xFF2E7D32)
        CardState.ERROR -> Color(0xFFFFCDD2) to Color(0xFFC62828)
        else -> Color.White to Color(0xFFB0BEC5)
    }
    Box(
        modifier = modifier
            .rotate(cell.rotate)
            .alpha(if (cell.state == CardState.INACTIVE || cell.state == CardState.DISAPPEARING) 0.5f else 1f)
            .background(background, RoundedCornerShape(12.dp))
            .border(2.dp, border, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (cell.isFlag) {
            Image(painterResource(cell.flag), stringResource(R.string.match_flag_flag), Modifier.size(60.dp, 40.dp))
        } else {
            Text(stringResource(cell.countryName), textAlign = TextAlign.Center)
        }
    }
}
