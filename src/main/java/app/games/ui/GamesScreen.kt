/*
 * Builds the games tab. drawGamesScreen gets GamesViewModel from Hilt, asks it to reload on each
 * resume and each return to the foreground, and runs reloadCoroutine while the screen is composed.
 * It then draws the collected uiState. Card taps go through the remembered event adapter to the
 * view model, while the banner's close button calls handleEvent directly. drawGamesList stacks the
 * score row, the optional game of the day and one drawSection per games entry, and each section
 * passes its items' last levels from the score to drawItemCard.
 */
package app.games.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.Lifecycle
import util.OnLifecycleEvent
import androidx.navigation.NavHostController
import app.games.ListItem
import app.games.Score
import app.paywall.state.CloseClicked
import app.paywall.state.GamesEvent
import app.paywall.state.PaywallUiState
import app.flow.dispatch.DeferredAction
import app.flow.dispatch.ViewModelEventAdapter
import app.compose.screens.SwitchFunction1
import androidx.compose.runtime.remember
import app.paywall.state.SelectProduct
import cards.FeaturedGameCard
import cards.GameThumbnail
import cards.LockedThumbnail
import cards.SubscriptionBanner
import com.norririx.selbevex.R
import com.norririx.selbevex.productlist.games.GamesViewModel
import theme.AppColors

@Composable
fun drawGamesScreen(navController: NavHostController) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // the effects below all see the same model.
    val model: GamesViewModel = hiltViewModel()
    // Every return to the list reloads the score and levels.
    LifecycleResumeEffect(model) {
        // The action is built and invoked at once inside the resume block, so it runs on every
        // ON_RESUME, including the first one after the screen appears.
        DeferredAction(model, 5)()
        onPauseOrDispose { }
    }
    // And every return of the app from the background (SwitchFunction1 variant 9).
    OnLifecycleEvent(remember(model) { SwitchFunction1(model, 9) } as (Lifecycle.Event) -> Unit)
    // The key is constant, so effects are collected once for as long as this stays in composition
    // and are not restarted on recomposition.
    LaunchedEffect("effect") {
        // reloadCoroutine returns a function of the effect's CoroutineScope; running it in that
        // scope ties its work to this composable, so it is cancelled when the screen leaves
        // composition.
        reloadCoroutine(model, navController)(this)
    }
    val uiState by model.uiState.collectAsState()
    // Remembered per model, so the list gets the same adapter instance on every recomposition
    // instead of a new one each time.
    val onEvent = remember(model) {
        ViewModelEventAdapter(1, model, GamesViewModel::class.java, "handleEvent",
            "handleEvent(Lapp/paywall/state/GamesEvent;)V", 0, 13)
    }
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
        // Non-premium users get 60dp of bottom padding so the end of the list can clear the banner
        // drawn over it; premium users get none.
        drawGamesList(
            Modifier.fillMaxSize().padding(bottom = if (!uiState.isPremium) 60.dp else 0.dp),
            uiState,
            onEvent as (GamesEvent) -> Unit
        )
        // Drawn after the list in the same Box, so it sits on top of the list at the bottom edge.
        SubscriptionBanner(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            2131822073,
            uiState.isPremium,
            { model.handleEvent(CloseClicked) }
        )
    }
}

@Composable
fun drawGamesList(modifier: Modifier, uiState: PaywallUiState, onEvent: (GamesEvent) -> Unit) {
    Column(modifier = modifier) {
        // The scroll state is remembered, so the vertical position survives recomposition; the
        // sections inside scroll sideways in LazyRow, so the two directions do not clash.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
            ScoreRow(uiState.score)
            val featured = uiState.gameOfTheDay
            if (featured != null) {
                // The game of the day is played at once (SwitchFunction1 variant 10: ConfirmProduct).
                FeaturedGameCard(2131821082, 2131821982, featured, remember(onEvent) { SwitchFunction1(onEvent, 10) } as (ListItem) -> Unit)
            }
            // Sections follow the iteration order of uiState.games, one per entry; an entry with
            // no games still draws its title above an empty row.
            for ((titleRes, games) in uiState.games) {
                // compareBy on a Boolean puts unlocked items (false) before locked ones. The sort
                // is stable, so order within each group is kept.
                drawSection(titleRes, games.sortedWith(compareBy { it.comingSoon }), uiState.score, onEvent)
            }
        }
    }
}

/**
 * flags is looked up by item id in score.productLastLevel, and an id missing from the map gives 0;
 * with productLastLevel {7 to 3}, the card for item 7 gets 3 and the card for item 8 gets 0.
 */
@Composable
fun drawSection(title: Int, items: List<ListItem>, score: Score, onEvent: (GamesEvent) -> Unit) {
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.headlineSmall
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is given, so items are tracked by their position in the sorted list.
            items(items) { item ->
                drawItemCard(item = item, flags = score.productLastLevel[item.id] ?: 0, onEvent = onEvent)
            }
        }
    }
}

@Composable
fun drawItemCard(modifier: Modifier = Modifier, item: ListItem, flags: Int, onEvent: (GamesEvent) -> Unit) {
    // clip comes before clickable, so the press ripple is cut to the rounded top corners;
    // coming-soon items are not clickable, so they never send SelectProduct.
    Column(modifier = modifier
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .clickable(enabled = !item.comingSoon) { onEvent(SelectProduct(item)) }
    ) {
        // Both kinds of thumbnail share this one 156 by 104 dp modifier, so locked and unlocked
        // cards line up.
        val imageModifier = Modifier.size(156.dp, 104.dp).clip(MaterialTheme.shapes.small)
        // A game that is out shows its thumbnail; otherwise the coming-soon placeholder is shown.
        if (!item.comingSoon) {
            GameThumbnail(imageModifier, item, flags)
        } else {
            LockedThumbnail(imageModifier)
        }
        val titleRes = item.titleRes
        // The title comes from the string resource first, then from text, then falls back to an
        // empty string.
        val title = if (titleRes != null) {
            stringResource(titleRes)
        } else {
            item.name ?: ""
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).width(156.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.bodyMedium
        )
        // The subtitle line is drawn only when the item has a subtitle resource; otherwise the
        // card ends at the title.
        item.subtitleRes?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.width(156.dp),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/** The user's points, world rank and last IQ score. */
@Composable
fun ScoreRow(score: Score) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Points are always shown as the raw number, with no placeholder.
        ScoreCell(Modifier.weight(1f), stringResource(R.string.score_points), score.totalPoints.toString())
        // A rank or IQ score not known yet (0, or -1 before the first test) shows as a dash.
        ScoreCell(Modifier.weight(1f), stringResource(R.string.score_world_rank), score.worldRank.takeIf { it > 0 }?.toString() ?: "–")
        // The two checks differ: a worldRank of 0 shows a dash, but a lastIqScore of 0 passes it
        // >= 0 and shows 0. Only a negative IQ score, such as -1, shows the dash.
        ScoreCell(Modifier.weight(1f), stringResource(R.string.score_iq), score.lastIqScore.takeIf { it >= 0 }?.toString() ?: "–")
    }
}

@Composable
private fun ScoreCell(modifier: Modifier, title: String, value: String) {
    // background is applied before padding, so the surface colour also covers the 12dp inner
    // padding.
    Column(modifier = modifier.background(AppColors.surface, MaterialTheme.shapes.small).padding(12.dp)) {
        Text(title, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        Text(value, color = AppColors.text, style = MaterialTheme.typography.titleMedium)
    }
}

