package rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.LikeDislikeRow
import app.rate.ui.RateState
import app.rate.ui.Reaction
import theme.AppColors

/**
 * The like/dislike card of a game or test: [title] and the two buttons, the choice of [state]
 * highlighted.
 */
@Composable
fun RateForm(
    modifier: Modifier = Modifier,
    state: RateState.Content? = null,
    title: Int,
    onLike: () -> Unit,
    onDislike: () -> Unit,
) {
    Column(modifier) {
        Text(stringResource(title), color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
        LikeDislikeRow(Modifier.padding(top = 12.dp), state?.reaction ?: Reaction.None, onLike, onDislike)
    }
}
