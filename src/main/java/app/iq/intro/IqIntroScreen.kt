/*
 * Draws the IQ test's intro as one scrolling column and turns its two buttons into events for the
 * caller. Each press goes through OnEventSelectHandler with the caller's onEvent and a fixed
 * number: 1 for the back button and 0 for Start. The state is only read, and its scoreHistory
 * decides whether the history block appears at all.
 */
package app.iq.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R
import components.SummaryRow
import iqintro.IqIntroEvent
import iqintro.IqIntroState

/** The IQ test intro: what the test is, its 20 minutes, the last results, Start and back. */
@Composable
fun IqIntroScreen(state: IqIntroState, onEvent: (IqIntroEvent) -> Unit) {
    // verticalScroll comes before padding, so the 24 dp inset lies inside the scrolled content and
    // scrolls with it. A long score history stays reachable on a short screen.
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = OnEventSelectHandler(onEvent, 1), modifier = Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.test_back))
        }
        // The picture has no content description, so accessibility services pass over it.
        Image(painterResource(R.drawable.ic_test_iq), null, Modifier.size(96.dp))
        Text(stringResource(R.string.screen_iq_test), color = ColorPalette.text, style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.iq_intro_text), color = ColorPalette.bodyText)
        // With an empty history neither the heading nor any row is drawn. Each entry gets its
        // position from forEachIndexed, counting from 0.
        if (state.scoreHistory.isNotEmpty()) {
            Text(stringResource(R.string.iq_intro_history), color = ColorPalette.secondaryText, modifier = Modifier.align(Alignment.Start))
            state.scoreHistory.forEachIndexed { index, entry -> SummaryRow(index, entry) }
        }
        Button(onClick = OnEventSelectHandler(onEvent, 0), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.test_start))
        }
    }
}
