package controls

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import theme.AppColors

/**
 * Shown once a game or test is rated: thanks, and a link to written feedback ([onSend]).
 */
@Composable
fun ThanksMessage(modifier: Modifier, onSend: () -> Unit) {
    Column(modifier) {
        Text(stringResource(R.string.rate_thanks), color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
        TextButton(onSend) { Text(stringResource(R.string.rate_leave_feedback), color = AppColors.linkColor) }
    }
}
