/*
 * Three composables for a rate-us screen. showRateUs stacks a header image, a step area and a
 * continue button in a full-screen column, with a back button laid over it. Button taps and back
 * taps go out as RateUsClickEvent and RateUsBackEvent through eventDispatch. When
 * uiState.nativeRate is true, it also creates one Play review manager and passes it to
 * drawFeedbackCategoryOption in a one-time effect. ratingBar and searchField keep no state of
 * their own: they draw the values they are given and report changes through callbacks, so the
 * caller owns the rating and the text.
 */
package app.adhd.result

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils.TextActionButton
import app.billing.painterRes
import app.feedback.BackIconHolder
import app.feedback2.FeedbackUiState
import app.ui.theme.ButtonColor
import app.ui.theme.ButtonDisabledColor
import app.ui.theme.ButtonDisabledTextColor
import app.ui.theme.IndicatorColor
import app.ui.theme.PrimaryColor
import app.ui.theme.RateUsBackground
import app.ui.theme.SecondaryTextColor
import app.ui3.getStringRes
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.layout.ContentScale
import app.feedback.FeedbackStep
import app.feedback.drawFeedbackCategoryOption
import app.feedback2.RateBase
import app.feedback2.RateUsBackEvent
import app.feedback2.RateUsClickEvent
import com.norririx.selbevex.R


@Composable
fun showRateUs(uiState: FeedbackUiState, eventDispatch: (RateBase) -> Unit) {
    // The Box lets the back button sit on top of the column's top-left corner instead of taking
    // space inside the column.
    Box(modifier = Modifier.fillMaxSize()) {
        // imePadding shrinks the column while the keyboard is shown, so the weighted step area
        // gives up height and the continue button stays above the keyboard.
        Column(
            modifier = Modifier.fillMaxSize().background(RateUsBackground).imePadding()
        ) {
            // The image takes 45% of the screen height. It is scaled to full width and anchored
            // bottom-end, so if it ends up taller than its slot, the bottom part stays visible.
            Image(
                painter = painterRes(R.drawable.feedback_rate_us),
                contentDescription = "Rate Us",
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.45f),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.FillWidth
            )
            // weight(1f) gives the step area all the height left after the image and the button.
            // The cross-fade runs only when uiState.type changes; other state changes recompose
            // inside the current step.
            AnimatedContent(
                targetState = uiState.type,
                modifier = Modifier
                    .weight(1f),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "content"
            ) { type ->
                FeedbackStep(type, uiState, eventDispatch)
            }

            // enabled and contentColor both read actionEnabled, so the text colour always matches
            // the button's enabled state.
            TextActionButton(
                modifier = Modifier.fillMaxWidth().safeDrawingPadding()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                text = getStringRes(R.string.continue_text),
                contentColor = if (uiState.actionEnabled) PrimaryColor else ButtonDisabledTextColor,
                enabled = uiState.actionEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor,
                    disabledContainerColor = ButtonDisabledColor
                ),
                onClick = { eventDispatch(RateUsClickEvent) },
                containerColor = null, textStyle = null, composer = currentComposer, changed = 0, defaults = 0x30
            )
        }

        // The button is declared after the Column, so it is drawn on top of it.
        IconButton(
            onClick = { eventDispatch(RateUsBackEvent) },
            modifier = Modifier.safeDrawingPadding().align(Alignment.TopStart).padding(top = 8.dp)
        ) {
            BackIconHolder.BACK_ICON.invoke(currentComposer, 0)
        }
    }

    // Play in-app review prompt
    if (uiState.nativeRate) {
        val context = LocalContext.current
        // remember keeps a single ReviewManager across recompositions for as long as this branch
        // stays in composition.
        val reviewManager = remember { ReviewManagerFactory.create(context) }

        // The Unit key makes the effect run once each time this branch enters composition. It is
        // cancelled if nativeRate turns false, and it runs again if nativeRate becomes true later.
        LaunchedEffect(Unit) {
            drawFeedbackCategoryOption(reviewManager, context, eventDispatch)
        }
    }
}
@Composable
fun ratingBar(rating: Int, onRatingChange: (Int) -> Unit) {
    Column {
        Text(
            text = getStringRes(R.string.rate_us_title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = getStringRes(R.string.rate_us_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(Modifier.height(24.dp))
        // weight(1f) makes the star row fill the column's leftover height, so the caller must give
        // this column a bounded height.
        Row(
            modifier = Modifier.weight(1f).padding(horizontal = 24.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A star is filled when its index is below rating. For rating 3, indices 0–2 are
            // filled and 3–4 are outlined. A rating of 0 or less outlines all five stars; 5 or
            // more fills all five.
            repeat(5) { index ->

                val starIcon = if (index < rating) {
                    R.drawable.ic_star_filled
                } else {
                    R.drawable.ic_star
                }

                // Tapping the star at index i reports i + 1, so the third star reports 3. Tapping
                // the star that matches the current rating reports the same value again, and the
                // callback decides what to do with it.
                Image(
                    painter = painterRes(starIcon),
                    contentDescription = "Star",
                    modifier = Modifier
                        .size(50.dp)
                        .clickable { onRatingChange(index + 1) },
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
@Composable
fun searchField(
    modifier: Modifier,
    searchText: String,
    onTextChange: (String) -> Unit
) {
    val focusRequester = FocusRequester()

    // The Unit key makes focus move into the text field once, when this composable first enters
    // composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = getStringRes(R.string.tag_this_insight),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        // The field is controlled: it always shows searchText, so typed text appears only after
        // the caller passes the new value from onTextChange back in.
        TextField(
            value = searchText,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .focusRequester(focusRequester),
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.colors(
                focusedTextColor = SecondaryTextColor,
                focusedIndicatorColor = IndicatorColor,
                unfocusedIndicatorColor = IndicatorColor
            )
        )
    }
}
