/*
 * Wraps Compose vertical scrolling: rememberContentScroll keeps the ScrollState and contentScroll
 * applies it.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A long page that scrolls vertically. */
fun Modifier.contentScroll(state: ScrollState): Modifier = verticalScroll(state)

@Composable
fun rememberContentScroll(): ScrollState = rememberScrollState()
