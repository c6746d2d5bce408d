/*
 * Draws the like/dislike card of a game or test, titled by the product's type. When showFeedback
 * is set, an empty form is drawn with no view model and no-op callbacks. Otherwise a RateViewModel
 * built for the product supplies the state and receives the taps. drawRateState picks the form,
 * the thanks message or nothing from that state.
 */
package app.selbevex.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.GameInfo
import app.games.GameType
import app.rate.ui.RateState
import com.norririx.selbevex.ui.rate.RateViewModel
import controls.ThanksMessage
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import rating.RateForm

// The like/dislike card of a game or test, moved out of GameScreensKt.kt (not built).

@Composable
fun drawRateProduct(modifier: Modifier, product: GameInfo, onLeaveFeedback: () -> Unit, showFeedback: Boolean) {
    // Each GameType maps to its own title id. The when lists both types, and the id is passed on
    // to the form as its title.
    val titleId = when (product.type()) {
        GameType.Game -> 2131821395
        GameType.Test -> 2131821396
    }

    // In this branch no view model is created, and the callbacks keep their empty defaults, so
    // taps on the form do nothing.
    if (showFeedback) {
        drawRateState(modifier, titleId, RateState.Empty)
        return
    }
    // The product is handed to the view model's construction through parametersOf.
    val viewModel: RateViewModel = koinViewModel(parameters = { parametersOf(product) })
    drawRateState(
        modifier,
        titleId,
        viewModel.uiState.collectAsState().value,
        { viewModel.onLike() },
        { viewModel.onDislike() },
        {
            // The view model is told before the caller's callback runs.
            viewModel.onLeaveFeedback()
            onLeaveFeedback()
        }
    )
}

@Composable
fun drawRateState(
    modifier: Modifier,
    title: Int,
    feedbackState: RateState?,
    onLike: () -> Unit = {},
    onDislike: () -> Unit = {},
    onSend: () -> Unit = {}
) {
    // A null state draws nothing at all.
    if (feedbackState != null) {
        if (feedbackState is RateState.Content) {
            RateForm(modifier.padding(horizontal = 24.dp), feedbackState, title, onLike, onDislike)
        } else if (feedbackState == RateState.Success) {
            ThanksMessage(modifier.padding(horizontal = 24.dp), onSend)
        } else {
            // Any state other than Content or Success, such as Empty, draws the form without a
            // state.
            RateForm(modifier.padding(horizontal = 24.dp), title = title, onLike = onLike, onDislike = onDislike)
        }
    }
}
