/*
 * Builds one of two centered card bodies chosen by kind, and each ends in a button that runs the
 * supplied onClick. Kind 0 is a column with a title, a centered secondary message and a Material
 * button labelled through ButtonLabelContent kind 0. Any other kind shows a close icon, a
 * headline, a centered message and a PrimaryButton that is given its label as a resource id. Both
 * columns pad their content by 24 dp, but the first wraps only its height while the second wraps
 * its whole size.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.PrimaryButton
import theme.AppColors.primary as ButtonContainer
import theme.AppColors.textPrimary as PrimaryText
import theme.AppColors.textSecondary as SecondaryText
import theme.AppColors.titleColor as TitleText
import com.norririx.selbevex.R

class CardContent(
    private val kind: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    fun invoke() {
        when (kind) {
            // With wrapContentHeight the column takes only the height of its children and keeps
            // the width its parent offers.
            0 -> Column(
                modifier = Modifier.wrapContentHeight().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(2131820981), color = TitleText, style = MaterialTheme.typography.titleLarge)
                Text(
                    stringResource(2131820982),
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = SecondaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // widthIn keeps the button at least 140 dp wide for short labels and lets it grow
                // for longer text. Its content builds a ButtonLabelContent with kind 0, which
                // selects the bodyLarge label.
                Button(
                    onClick = onClick,
                    modifier = Modifier.widthIn(min = 140.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(containerColor = ButtonContainer),
                    content = { ButtonLabelContent(0).invoke() }
                )
            }

            else -> Column(
                modifier = Modifier.wrapContentSize().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services, and the bottom padding separates it from the headline.
                Image(painterResource(R.drawable.ic_close), contentDescription = null, modifier = Modifier.padding(bottom = 16.dp))
                Text(stringResource(2131821722), color = PrimaryText, style = MaterialTheme.typography.headlineSmall)
                // The two copy calls apply in order, so the style keeps the rest of labelLarge but
                // uses 16 sp and semibold weight.
                Text(
                    stringResource(2131821696),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = PrimaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                        .copy(fontSize = 16.sp)
                        .copy(fontWeight = FontWeight.SemiBold)
                )
                // fillMaxWidth makes the button take the full width available to the column, with
                // 16 dp of space above it.
                PrimaryButton(
                    2131822064,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    onClick = onClick
                )
            }
        }
    }}
