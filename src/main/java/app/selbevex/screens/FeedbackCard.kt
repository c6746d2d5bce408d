package app.selbevex.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.GameInfo

/**
 * The like/dislike card of a result page, for the game or test [headlineId] (drawRateProduct);
 * once rated it offers written feedback through [onLeaveFeedback]. In a dialog it shows the
 * empty card.
 */
@Composable
fun FeedbackCard(modifier: Modifier = Modifier, headlineId: GameInfo, onLeaveFeedback: () -> Unit, isDialog: Boolean = false) =
    drawRateProduct(modifier, headlineId, onLeaveFeedback, isDialog)
