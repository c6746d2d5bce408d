/*
 * Draws the archetype test intro as a single stateless composable. Starting and leaving are handed
 * to the caller through onStart and onBack. The last result only adds a line when present, and the
 * shared intro content is placed inside the same scrolling column, so it uses this column's
 * spacing.
 */
package app.archetype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.localizedName
import app.intro.IntroContent
import app.theme.ColorPalette
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.Archetype

/**
 * The archetype test intro: back, the archetype of the last result when there is one, the
 * first-commit intro content (IntroContent: what the test is, how it runs, the disclaimers) and
 * Start.
 */
@Composable
fun ArchetypeIntroScreen(lastResult: Archetype?, onStart: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.test_back)) }
        // The line appears only when lastResult is not null, with the archetype's name filled into
        // the string through localizedName.
        lastResult?.let { Text(stringResource(R.string.archetype_intro_last_result, it.localizedName()), color = ColorPalette.highlight) }
        // The intro content is invoked with this Column's scope as its receiver and the current
        // composer, so its items lay out inside this column and get its 12 dp spacing.
        IntroContent.instance(this, currentComposer, 0)
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_start)) }
    }
}
