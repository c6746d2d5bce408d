/*
 * Supplies the intro page's three feature entries and an overlay laid over a won board. Each
 * feature is built from a drawable plus a title and text string resource. All of them are
 * composable, so they must be called from composition, where the resource lookups run.
 */
package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screens.Feature
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** Shared pieces of the game pages: the three features of an intro page and the won-level overlay. */
object ArchetypeWidgets {

    /**
     * Each builder reads its painter and strings when called, so the text follows the current
     * configuration and language.
     */
    @Composable
    fun firstFeature(): Feature =
        Feature(painterResource(R.drawable.ic_round_check_circle_24), stringResource(R.string.intro_feature_first_title), stringResource(R.string.intro_feature_first_text))

    @Composable
    fun secondFeature(): Feature =
        Feature(painterResource(R.drawable.ic_step_done), stringResource(R.string.intro_feature_second_title), stringResource(R.string.intro_feature_second_text))

    @Composable
    fun thirdFeature(): Feature =
        Feature(painterResource(R.drawable.ic_tab_today), stringResource(R.string.intro_feature_third_title), stringResource(R.string.intro_feature_third_text))

    /** Drawn over a game board once the level is won: dims the board and takes its touches. */
    @Composable
    fun CongratulationSection(modifier: Modifier = Modifier) {
        // The dimming layer fills whatever space the caller's modifier leaves and is 40% black, so
        // the board stays visible beneath it.
        val board = modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).pointerInput(Unit) {
            // The loop keeps running while the overlay is in composition. It marks every change of
            // every pointer event as consumed, so handlers that respect consumption leave those
            // touches alone.
            awaitPointerEventScope { while (true) awaitPointerEvent().changes.forEach { it.consume() } }
        }
        // Centres the level-complete text in the dimmed area.
        Box(board, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.statistic_level_complete), color = ColorPalette.text, style = MaterialTheme.typography.headlineMedium)
        }
    }
}
