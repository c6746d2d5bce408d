/*
 * A full-screen Surface centres a title and a single retry button. Its only behaviour is calling
 * onRetry, once per tap.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R

/**
 * Shown over the main content while the start flow has no connection; [onRetry] runs on the
 * button.
 */
@Composable
fun NoInternetScreen(onRetry: () -> Any?) {
    // Surface fills the whole screen with its own background, so nothing beneath shows through.
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.no_internet_title),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // onRetry returns Any?; the wrapping lambda drops that value, so Button gets the () ->
            // Unit it expects.
            Button(onClick = { onRetry() }) {
                Text(text = stringResource(R.string.no_internet_retry))
            }
        }
    }
}
