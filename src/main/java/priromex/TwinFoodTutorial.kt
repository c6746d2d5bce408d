package priromex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navgraph.NavigationEffectHandler
import app.priromex.board.TileType
import com.norririx.selbevex.R
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel
import state.TutorialUiState

/**
 * Twin Food's tutorial destination; its button leaves as the tutorial was opened (intro, new game
 * or the paused game).
 */
fun NavGraphBuilder.twinFoodTutorial(navController: NavController) {
    composable("tutorial-twin-food/action={action}") {
        val model = hiltViewModel<PriroMexTutorialViewModel>()
        val state by model.uiStateFlow.collectAsState()
        LaunchedEffect("navigation") { model.eventFlow.collect(NavigationEffectHandler(6, navController)) }
        TwinFoodTutorialScreen(state, model::onStart)
    }
}

/**
 * The sample board with its one pair turned up, the rule, and the button.
 */
@Composable
fun TwinFoodTutorialScreen(state: TutorialUiState, onStart: () -> Unit) {
    val cells = state.frames.flatten()
    val pair = cells.filter { cell -> cells.count { it.icon == cell.icon } == 2 }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.twin_food_tutorial_text))
        state.frames.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { cell ->
                    Box(Modifier.weight(1f).aspectRatio(1f)) {
                        FoodTile(
                            cell.copy(state = if (cell in pair) TileType.REVEALED else TileType.BASIC),
                            enabled = false,
                        ) {}
                    }
                }
            }
        }
        Button(onClick = onStart) { Text(stringResource(R.string.tutorial_got_it), color = Color.White) }
    }
}
