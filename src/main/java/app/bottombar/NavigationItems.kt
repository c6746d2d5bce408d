/*
 * Draws one bottom-bar tab as a clickable column with an icon over a label. The selected flag
 * alone picks one colour for both icon and label, so the highlight moves to another tab when the
 * caller passes a different selected value on recomposition.
 */
package app.bottombar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/** The home tabs' bottom bar items (GameScreenLambda kind 4 draws one a tab). */
object NavigationItems {
    /** A tab: its icon over its label, in the primary colour while selected. */
    @Composable
    fun navItem(icon: Int, label: Int, modifier: Modifier, onClick: () -> Unit, selected: Boolean) {
        // Icon tint and label text share this one colour, so selected and unselected tabs differ
        // only in colour, never in size or layout.
        val color = if (selected) ColorPalette.primary else ColorPalette.muted
        // clickable comes before padding, so the 6 dp vertical padding is part of the touch area.
        Column(
            modifier = modifier.clickable(onClick = onClick).padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label below names the tab; the icon gets no content description and is held at
            // 24 dp whatever the drawable's own size.
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
            Text(stringResource(label), color = color, style = MaterialTheme.typography.labelSmall)
        }
    }
}
