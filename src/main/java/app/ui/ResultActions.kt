package app.ui

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norririx.selbevex.R
import adhd.screens.AdhdTestEntry
import app.games.GameInfo

/** The test the ADHD result page's feedback card rates. */
val ActionUpdate: GameInfo = AdhdTestEntry

/** An action button of a result page, with a text from resources. */
@Composable
fun ActionButton(textId: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(textId), textAlign = TextAlign.Center)
    }
}
