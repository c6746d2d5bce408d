package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * The second content of PairContentRenderer (Variant1): a pair of string resources, a title and its
 * text, as the loader's review cards show them, without the stars.
 */
@Composable
fun drawPair(titleRes: Int, textRes: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(titleRes), color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Black))
        Text(stringResource(textRes), modifier = Modifier.padding(top = 8.dp), color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.labelLarge)
    }
}
