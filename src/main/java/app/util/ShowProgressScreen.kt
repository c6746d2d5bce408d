/*
 * Shows a centred page with a title, a progress ring and the current message, moving to the next
 * message once a second. A step counter feeds a derived progress fraction, which the ring reads; a
 * second effect restarts on each new progress value and passes the callback and the progress state
 * to ProgressWatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import app.ui.lambdas2.ProgressWatcher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import kotlinx.coroutines.delay

/**
 * A progress page: the title, a ring that fills while the messages show one after another (one a
 * second), then onCompleted.
 */
@Composable
fun ShowProgressScreen(title: String, messages: List<String>, onCompleted: () -> Unit) {
    var step by remember { mutableIntStateOf(0) }
    // The fraction is step over the message count, so three messages give 0, 0.33, 0.67 and then
    // 1. An empty list counts as full at once.
    val progress = remember(messages) { derivedStateOf { if (messages.isEmpty()) 1f else step.toFloat() / messages.size } }
    // Keyed on Unit, this loop starts once and does not restart when messages changes. It stops
    // when step reaches the message count.
    LaunchedEffect(Unit) {
        while (step < messages.size) {
            delay(1000L)
            step += 1
        }
    }
    // Once the ring is full, the watcher runs onCompleted.
    LaunchedEffect(progress.value, block = ProgressWatcher(onCompleted, progress, null) as suspend CoroutineScope.() -> Unit)
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = ColorPalette.text, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        CircularProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.size(96.dp),
        )
        // After the last tick, step equals messages.size, so it is clamped to keep the final
        // message shown. An empty list gives -1, which getOrElse turns into "".
        Text(
            messages.getOrElse(step.coerceAtMost(messages.size - 1)) { "" },
            color = ColorPalette.secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
