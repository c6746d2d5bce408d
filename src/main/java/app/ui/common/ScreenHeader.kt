/*
 * Draws a screen's title from a string resource id, centred across the full width. It has insets
 * at the top and sides and none at the bottom, so the caller spaces whatever comes below.
 */
package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * The title at the top of a screen.
 */
@Composable
fun ScreenHeader(title: Int) {
    // The title is padded 24 dp at the sides and 20 dp at the top only.
    Text(
        text = stringResource(title),
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 20.dp, end = 24.dp),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}
