/*
 * Draws a full-width header row: a back-arrow button that calls onBack, followed by the title in
 * the theme's large title style, both tinted TextPrimary.
 */
package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.TextPrimary

/**
 * A back button and a title. Decompiled callers reach it through app.util.ShowTopBar.
 */
@Composable
fun TopBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Centring both children vertically keeps the arrow and the title on one line, whatever the
    // height of the title style.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            // Screen readers announce the content description for the button, and the AutoMirrored
            // icon flips to point the other way in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = TextPrimary)
        }
        Text(text = title, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
    }
}
