/*
 * Composes one game's level strip by hand. It opens a restart group, draws its content through
 * runComposable, then closes the group and registers SwitchFunction2 so Compose can re-run it with
 * the same state. Inside, a best-score line sits above a horizontal row of levels. The row and a
 * LaunchedEffect keyed on the current level share one LazyListState, which lets the effect scroll
 * the row.
 */
package app.adhd.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.screens.ScrollToLevelAction
import app.compose.screens.SwitchFunction1
import app.compose.screens.SwitchFunction2
import app.compose.screens.UiDescription
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The lines under a game's intro head (ScaffoldContent): the best score and the level row, one
 * badge a level (SwitchFunction1 0), scrolled so the current level sits in the middle
 * (ScrollToLevelAction); SwitchFunction2 0 is its restart block.
 */
@Suppress("UNCHECKED_CAST")
fun adhdItem(state: UiDescription, composer: Composer, changed: Int) {
    // The key is a fixed constant for this call site. This start must stay paired with the
    // endRestartGroup call at the end, or the composer's group stack is left unbalanced.
    val c = composer.startRestartGroup(-1702311523)
    runComposable(c) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(stringResource(R.string.game_best_score, state.highestScore), color = AppColors.highlight,
                style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(horizontal = 24.dp))
            // The state is remembered, so the scroll position survives recomposition, and the same
            // object drives both the effect and the LazyRow.
            val listState = rememberLazyListState()
            val density = LocalDensity.current
            // The width comes from the screen configuration in dp, not from the row's measured
            // size.
            val viewport = LocalConfiguration.current.screenWidthDp.dp
            // A badge is 48 dp with 4 dp on each side (LevelBadge).
            LaunchedEffect(state.currentLevel, block = ScrollToLevelAction(state, density, listState, viewport, 56.dp))
            // The item lambda is remembered with state as its key, so a new one is built only when
            // state is replaced.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                content = remember(state) { SwitchFunction1(state, 0) } as LazyListScope.() -> Unit,
            )
        }
    }
    // endRestartGroup returns null when nothing in the group needs restarting, and the safe call
    // then skips registering the scope.
    c.endRestartGroup()?.updateScope(SwitchFunction2(changed, 0, state))
}
