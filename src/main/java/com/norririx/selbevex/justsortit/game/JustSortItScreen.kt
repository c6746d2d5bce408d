package com.norririx.selbevex.justsortit.game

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import com.norririx.selbevex.justsortit.game.model.ExitEvent
import com.norririx.selbevex.justsortit.game.model.GameAction
import com.norririx.selbevex.justsortit.game.model.PluginType
import com.norririx.selbevex.justsortit.game.model.ResetEvent
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.Tube
import com.norririx.selbevex.justsortit.game.model.TubeTapped
import com.norririx.selbevex.justsortit.game.model.UiState2
import com.norririx.selbevex.justsortit.game.model.UndoEvent
import status.ResultStatus

// One colour a ball colour id (1..9).
private val ballColors = listOf(
    Color(0xFFE53935), Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFFDD835), Color(0xFF8E24AA),
    Color(0xFFFB8C00), Color(0xFF00ACC1), Color(0xFF6D4C41), Color(0xFFEC407A),
)

/** The tubes in two rows, the first topLineLength on top; [onTap] gets a tapped tube's index. */
@Composable
fun SortItBoard(state: UiState2, onTap: (Int) -> Unit) {
    val rows = listOf(0 until state.topLineLength, state.topLineLength until state.tubes.size)
    for (row in rows) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (index in row) {
                TubeView(index, state.tubes[index], state.maxTubeSize, index == state.selectedTubeIndex) { onTap(index) }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/** One tube, its top ball first; a selected tube is outlined in blue. */
@Composable
private fun TubeView(index: Int, tube: Tube, capacity: Int, selected: Boolean, onClick: () -> Unit) {
    val label = stringResource(R.string.sort_it_tube, index + 1)
    Column(
        modifier = Modifier
            .width(36.dp)
            .height((capacity * 30 + 8).dp)
            .border(if (selected) 3.dp else 1.dp, if (selected) Color(0xFF1565C0) else Color(0xFF90A4AE), RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .semantics { contentDescription = label }
            .clickable(onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (item in tube.items) {
            Box(Modifier.size(26.dp).background(ballColors[(item.color - 1).mod(ballColors.size)], CircleShape))
        }
    }
}
