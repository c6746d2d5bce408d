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
import androidx.compose.material3.MaterialTheme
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
 * The ADHD test intro: what the test is, how it runs, the disclaimers, the band of the last
 * result when there is one, and Start.
 */
@Composable
fun AdhdIntroScreen(lastResult: AdhdResult?, onStart: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.test_back)) }
        Header(R.string.t_adhd_name, R.string.t_adhd_descr)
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
        Header(R.string.t_survey_why, R.string.t_survey_why_descr)
        Text(stringResource(R.string.t_flow), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
        listOf(
            R.string.t_notice_1_title to R.string.t_notice_1_descr,
            R.string.t_notice_2_title to R.string.t_notice_2_descr,
            R.string.t_notice_3_title to R.string.t_notice_3_descr,
        ).forEachIndexed { i, (title, text) -> Header(title, text, "${i + 1}. ") }
        Header(R.string.t_not_medical_advice, R.string.t_not_medical_advice_descr)
        Header(R.string.t_no_counselling, R.string.t_no_counselling_descr)
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.test_start)) }
    }
}

@Composable
private fun Header(title: Int, text: Int, prefix: String = "") {
    Column(Modifier.fillMaxWidth()) {
        Text(prefix + stringResource(title), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(text), color = ColorPalette.secondaryText, modifier = Modifier.padding(top = 4.dp))
    }
}
