/*
 * Shows the Today tab. TodayScreen gets a TodayViewModel from Hilt, passes each resume to a
 * lifecycle handler built on the model, runs a TodayFlowCollector once with navController and
 * onAllFinished, and hands the collected state to TodayContent. TodayContent draws a scrolling
 * column with a header image, a title, a horizontal row of cards and a Play button.
 */
package app.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.compose.screens.SwitchFunction1
import androidx.navigation.NavHostController
import app.flow.dispatch.TodayFlowCollector
import com.norririx.selbevex.R
import com.norririx.selbevex.today.TodayViewModel
import theme.AppColors
import todayui.GameUiState
import todayui.TodayEvent

/** The Today tab: today's training cards and Play, which opens the next game. */
@Composable
fun TodayScreen(navController: NavHostController, onAllFinished: () -> Unit) {
    val model: TodayViewModel = hiltViewModel()
    // Every return to the tab rebuilds the cards, so a game played meanwhile shows as done
    // (SwitchFunction1 variant 3 answers ON_RESUME with TodayEvent.Refresh).
    val onLifecycleEvent = remember(model) { SwitchFunction1(model, 3) }
    // The handler is called with ON_RESUME explicitly because LifecycleResumeEffect runs its block
    // on every resume without passing the event.
    LifecycleResumeEffect(model) {
        onLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onPauseOrDispose { }
    }
    // The constant key starts the collector once per entry into composition; recompositions do not
    // restart it.
    LaunchedEffect("effect") {
        TodayFlowCollector(model, navController, onAllFinished).run()
    }
    val uiState by model.stateFlow.collectAsState()
    // Passing model::onEvent as the event sink sends every TodayEvent from the content to the view
    // model.
    TodayContent(uiState, model::onEvent)
}

@Composable
fun TodayContent(uiState: GameUiState, onEvent: (TodayEvent) -> Unit) {
    // Every child is spaced 12 dp apart, and the whole column scrolls with its own remembered
    // scroll state.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // ContentScale.Crop fills the full width at 160 dp high by trimming the image instead of
        // leaving empty bars.
        Image(
            painter = painterResource(uiState.imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(160.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(uiState.titleRes),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.headlineSmall
        )
        // Today's cards (SwitchFunction1 variant 4: ProductCard through ComposableItemContent kind 4;
        // the next game is selected, none once the day is done).
        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(uiState) { SwitchFunction1(uiState, 4) } as LazyListScope.() -> Unit
        )
        // The click does not depend on the state and always sends TodayEvent.Play; only the label
        // changes, to today_more_games when allFinished is true and to play otherwise.
        Button(
            onClick = { onEvent(TodayEvent.Play) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            Text(stringResource(if (uiState.allFinished) R.string.today_more_games else R.string.play))
        }
    }
}
