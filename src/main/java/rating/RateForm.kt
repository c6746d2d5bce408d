package rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.feedback.LikeDislikeRow
import app.rate.ui.RateState
import app.rate.ui.Reaction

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
    // The first commit's like/dislike card (LikeDislikeRow with a title, restarting through FeedbackContent).
    LikeDislikeRow(modifier, state?.reaction ?: Reaction.None, title, onLike, onDislike, currentComposer, 0, 0)
}
