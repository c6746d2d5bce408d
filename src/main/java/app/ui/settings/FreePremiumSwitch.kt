/*
 * A settings row that shows a label and a switch for a flag the caller owns. toggleable makes the
 * whole row the click target and reports the flipped value through onCheckedChange. The caller
 * must pass the new value back as checked for the switch to move.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The debug menu's "Subscribed override" row (the stored free-premium flag, which grants no
 * premium): the whole row toggles the switch.
 */
@Composable
fun FreePremiumSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, onValueChange = onCheckedChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.debug_subscribed_override),
            Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        // A null callback leaves the switch without its own click handling, so taps go to the row.
        Switch(checked, null)
    }
}
