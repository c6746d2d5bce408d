package app.adhd.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.screens.UiDescription
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The line under a game's intro head (ScaffoldContent): the best score and, for a game of levels,
 * how many of them are completed.
 */
fun adhdItem(state: UiDescription, composer: Composer, changed: Int) = runComposable(composer) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(R.string.game_best_score, state.highestScore), color = AppColors.highlight, style = MaterialTheme.typography.labelLarge)
        if (!state.endless) {
            Text(stringResource(R.string.game_levels_completed, state.currentLevel), color = AppColors.labelColor, style = MaterialTheme.typography.labelLarge)
        }
    }
}
