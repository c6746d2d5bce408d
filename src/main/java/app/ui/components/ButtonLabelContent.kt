/*
 * Renders a button label in the primary text color. Kind 0 shows one string resource in bodyLarge,
 * and any other kind shows another string in the smaller bodyMedium style.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppColors.textPrimary as PrimaryText

class ButtonLabelContent(
    private val kind: Int,
) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> Text(stringResource(2131821098), color = PrimaryText, style = MaterialTheme.typography.bodyLarge)
            else -> Text(stringResource(2131821382), color = PrimaryText, style = MaterialTheme.typography.bodyMedium)
        }
    }}
