/*
 * Builds restart lambdas of shape (Composer, Int) -> Unit that capture a composable's arguments
 * and call that composable again with them. Three of them go through runComposable with the given
 * composer. The top bar one calls ShowTopBar directly and passes the composer, the change flags
 * and the default flags. The Int the lambda receives is never read, and the file-level suppression
 * covers the unchecked list casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.games.ui

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.games.ListItem as GamesItemState
import app.games.Score
import app.paywall.state.GamesEvent
import app.ui.screens.GameCard
import app.util.ShowTopBar
import androidx.compose.ui.Modifier as o_2

// Restart blocks: each one calls its composable again with the captured arguments.

fun drawSectionRestart(
    index: Int,
    items: List<*>,
    score: Score,
    onEvent: (GamesEvent) -> Unit,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    runComposable(composer) { drawSection(index, items as List<GamesItemState>, score, onEvent) }
}

/**
 * Setting bit 0 of changed with "or 1" happens before updateChangedFlags. The Int the composer passes in is
 * ignored.
 */
fun drawItemCardRestart(
    modifier: o_2,
    state: GamesItemState,
    index: Int,
    onEvent: (GamesEvent) -> Unit,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    runComposable(composer) { drawItemCard(modifier, state, index, onEvent) }
}

/**
 * Sets bit 0 of changed before updateChangedFlags, so changed 4 becomes 5, and forwards defaults
 * unchanged.
 */
fun showTopBarRestart(
    modifier: o_2?,
    title: String,
    onBack: () -> Unit,
    changed: Int,
    defaults: Int
): (m_2, Int) -> Unit = { composer, _ ->
    ShowTopBar(modifier, title, onBack, composer, updateChangedFlags(changed or 1), defaults)
}

/**
 * The cast to List<String> checks nothing at runtime; elements are typed only when they are used.
 */
fun gameCardRestart(
    index: Int,
    name: String,
    captures: List<*>,
    onStartClick: () -> Unit,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    runComposable(composer) { GameCard(index, name, captures as List<String>, onStartClick) }
}
