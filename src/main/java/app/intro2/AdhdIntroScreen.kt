package app.intro2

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.model.AdhdResult

/**
 * The ADHD test intro: the band of the last result when there is one, what the test is, how it
 * runs, the disclaimers (IntroScreenContent), and Start.
 */
@Composable
fun AdhdIntroScreen(lastResult: AdhdResult?, onStart: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.test_back)) }
        if (lastResult != null) {
            val band = stringResource(
                when (lastResult) {
                    AdhdResult.NoSymptoms -> R.string.adhd_title_no_symptoms
                    AdhdResult.Mild -> R.string.adhd_title_mild
                    AdhdResult.Moderate -> R.string.adhd_title_moderate
                    AdhdResult.Severe -> R.string.adhd_title_severe
                }
            )
            Text(stringResource(R.string.adhd_intro_last_result, band), color = ColorPalette.highlight)
        }
        // What the test is, how it runs and the disclaimers (the first-commit intro content).
        with(IntroScreenContent) { IntroTest() }
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_start)) }
    }
}
