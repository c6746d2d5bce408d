/*
 * Supplies three Compose button labels for a RowScope. Each draws one centred, single-line Text in
 * the titleMedium style that ellipsizes on overflow, and they differ only in string resource and
 * color.
 */
package app.accountsettings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ColorPalette

/**
 * The primary label uses the accent color from ColorPalette, so it stands apart from the two white
 * labels below.
 */
internal val primaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131820917),
        color = ColorPalette.accent,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium.copy()
    )
}

/**
 * The secondary label shows its string resource in white.
 */
internal val secondaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131820760),
        color = Color.White,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium.copy()
    )
}

/**
 * Shows the same string resource and white color as the secondary label.
 */
internal val tertiaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131820760),
        color = Color.White,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium.copy()
    )
}
