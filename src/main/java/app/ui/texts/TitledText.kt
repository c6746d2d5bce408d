package app.ui.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A bold title over a paragraph.
 */
@Composable
fun TitledText(title: Int, message: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(text = stringResource(title), color = AppColors.text, style = MaterialTheme.typography.titleMedium)
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
