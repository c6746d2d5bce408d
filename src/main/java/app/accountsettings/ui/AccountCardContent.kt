/*
 * Draws the body of an account-deletion card in one of two layouts chosen by phase, each a centred
 * column of text followed by a Cancel button and a confirming ActionButton. Both layouts wire the
 * same two callbacks, so the caller can tell the steps apart only by the phase it passes. The
 * composable holds no state and cannot change phase itself.
 */
package app.accountsettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils.ActionButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource as getStringRes
import app.theme.ColorPalette.accent as AccentColor
import app.theme.ColorPalette.Red as DestructiveColor
import app.theme.ColorPalette.textPrimary as PrimaryTextColor
import app.theme.ColorPalette.secondaryText as SecondaryTextColor
import com.norririx.selbevex.R

@Composable
fun AccountCardContent(onCancelClick: () -> Unit, onDeleteClick: () -> Unit, phase: Int) {
    // Only phase 0 shows the first warning step; every other value, such as 1 or -1, falls to the
    // short prompt layout in the else branch.
    if (phase == 0) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                getStringRes(R.string.erase_forever_message),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                getStringRes(R.string.remember_login_info_delete),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The last line uses the secondary text colour and the smaller labelLarge style, so it
            // reads as a note under the two titleLarge lines.
            Text(
                getStringRes(R.string.be_aware_certain_features),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = SecondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Padding is applied before height, so the button face stays 44 dp tall while the
            // space it takes grows by 16 dp above and below, 76 dp in all.
            Button(
                onCancelClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) {
                Text(getStringRes(R.string.cancel))
            }
            // After the transparent colour, the red palette colour fills both remaining colour
            // arguments, marking deletion as the destructive choice beside the accent-filled
            // Cancel.
            ActionButton(
                Modifier.fillMaxWidth(),
                Color.Transparent,
                DestructiveColor,
                DestructiveColor,
                getStringRes(R.string.delete_account),
                onDeleteClick,
                currentComposer, 0
            )
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                getStringRes(R.string.delete_account_prompt),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Here the Cancel button has no vertical padding; the 16 dp spacing moves to the
            // ActionButton below it instead.
            Button(
                onCancelClick,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) {
                Text(getStringRes(R.string.cancel))
            }
            // In this step the confirming action uses the accent colour rather than red and is
            // labelled delete_and_logout.
            ActionButton(
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                Color.Transparent,
                AccentColor,
                AccentColor,
                getStringRes(R.string.delete_and_logout),
                onDeleteClick,
                currentComposer, 0
            )
        }
    }
}
