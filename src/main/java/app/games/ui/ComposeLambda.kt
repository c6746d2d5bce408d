package app.games.ui

import R.m_2
import app.selbevex.screens.drawItemCard
import app.selbevex.screens.drawSection
import app.games.GamesItemState
import app.games.Score
import app.ui.screens.GameCard
import app.util.ShowTopBar
import d0.o_2

// Restart blocks: each one calls its composable again with the captured arguments.

fun drawSectionRestart(
    index: Int,
    items: List<*>,
    score: Score,
    onEvent: A7.e_2,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    drawSection(index, items, score, onEvent, composer, R.d_2.X(changed or 1))
}

/**
 * Setting bit 0 of changed with "or 1" happens before R.d_2.X. The Int the composer passes in is
 * ignored.
 */
fun drawItemCardRestart(
    modifier: o_2,
    state: GamesItemState,
    index: Int,
    onEvent: A7.e_2,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    drawItemCard(modifier, state, index, onEvent, composer, R.d_2.X(changed or 1))
}

/**
 * defaults is passed through unchanged; only changed gets bit 0 set.
 */
fun showTopBarRestart(
    modifier: o_2,
    title: String,
    onBack: () -> Unit,
    changed: Int,
    defaults: Int
): (m_2, Int) -> Unit = { composer, _ ->
    ShowTopBar(modifier, title, onBack, composer, R.d_2.X(changed or 1), defaults)
}

/**
 * The arguments are captured when the lambda is built, so a restart reuses these values, not newer
 * ones.
 */
fun gameCardRestart(
    index: Int,
    name: String,
    captures: List<*>,
    onStartClick: () -> Unit,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    GameCard(index, name, captures, onStartClick, composer, R.d_2.X(changed or 1))
}
