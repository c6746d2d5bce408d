/*
 * Draws the gender step of the onboarding: a header, an illustration chosen from the given Gender
 * beside a card with a random score ring, a fixed interest chart, helper text, and a continue
 * button pinned to the bottom over a gradient fade. Gender is read only to pick the illustration.
 * The page's one output is GenderEvent.OnContinue, sent through onEvent. The content column, the
 * fade and the button are siblings in one full-size Box, so the later two paint over the foot of
 * the column. The two transition scopes go unchanged to SharedContinueButton, and RandomValueCard
 * keeps its number to itself.
 */
package app.ui.screens2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.common.ScreenHeader
import app.ui.option.Gender
import app.ui.option.GenderEvent
import app.ui.texts.TitledText
import chart.ChartItem
import chart.ChartItems
import com.norririx.selbevex.R
import kotlin.random.Random
import transitions.SharedContinueButton

// The personalized onboarding's gender screen with its interest chart, from CalculatorScreens.kt.

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable 
fun GenderPicker(
    gender: Gender,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (GenderEvent) -> Unit
) {
    // Box draws its children in declaration order, so the fade and the button must stay after the
    // column to remain on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Main content
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            ScreenHeader(R.string.gender_screen_title)

            // The illustration is aligned to the end and the card to the start of the same Box, so
            // on a narrow screen they overlap instead of wrapping.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                // `when` is used as an expression, so it must be exhaustive: a new Gender value
                // will not compile until it gets an icon here.
                val icon = when(gender){
                    Gender.MALE-> R.drawable.ic_male
                    Gender.FEMALE-> R.drawable.ic_female
                    // Both of these values share the generic person icon.
                    Gender.NON_BINARY, Gender.OTHER-> R.drawable.ic_person
                }
                // Gender illustration
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    contentScale = ContentScale.Inside
                )

                // The card is 134dp square. The ring box gets only the height left after the label
                // and the 16dp gap, and aspectRatio keeps it square within that, so it is narrower
                // than the card.
                RandomValueCard(
                    Modifier
                        .size(134.dp)
                        .align(Alignment.CenterStart)
                )
            }

            // The values are fixed and the same for every gender. Only the labels come from
            // resources, which is why the list is built inside composition on each pass.
            val stats = listOf(
                ChartItem(
                    value = 0.9f,
                    label = stringResource(R.string.studies)),
                ChartItem(
                    value = 0.8f,
                    label = stringResource(R.string.job_search)),
                ChartItem(
                    value = 0.2f,
                    label = stringResource(R.string.technology)),
                ChartItem(
                    value = 0.1f,
                    label = stringResource(R.string.sports)))

            // The chart gets a fixed 200dp height and the same 24dp side padding as the rest of
            // the page.
            ChartItems(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(200.dp),
                items = stats,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Helper text
            TitledText(
                title = R.string.dont_worry_dont_reveal,
                message = R.string.dont_worry_dont_reveal_message,
            )

            // Matches the 120dp fade box and the bottom button area, so the last text can sit
            // above them rather than under.
            Spacer(Modifier.height(120.dp))
        }

        // Fade behind the bottom button
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(120.dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.15f to ColorPalette.primary
                    )
                )
        )

        // Keyed on onEvent so the button receives a stable click lambda.
        val onContinue: () -> Unit = remember(onEvent) {
            { onEvent(GenderEvent.OnContinue) }
        }
        // The other panel passes its enabled check as the first argument; here it is fixed to
        // true, so continue is always available on this page. The full-width wrapper aligned to
        // the bottom keeps the button along the bottom edge, over the fade.
        Box(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            SharedContinueButton(true, sharedTransitionScope, animatedVisibilityScope, onContinue)
        }
    }
}

/**
 * Shows one random score as a ring and a number. Nothing is passed in but the modifier, and the
 * value never leaves the card, so each instance shows its own number.
 */
@Composable 
fun RandomValueCard(modifier: Modifier) {
    // Gives a value in [50, 75). remember keeps it fixed across recompositions, but it is drawn
    // again when the card re-enters composition.
    val value = remember { Random.nextFloat() * 25f + 50f }
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.living_modules),
            color = ColorPalette.onSurface,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // Progress is the value over 100, so the ring is between half and three quarters full:
            // 62.5 fills 0.625 of the circle.
            CircularProgressIndicator(
                progress = { value / 100f },
                modifier = Modifier.fillMaxSize(),
                color = ColorPalette.green,
                strokeWidth = 12.dp,
                trackColor = ColorPalette.grey,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
            )
            Column {
                // Locale.US keeps a point as the decimal mark whatever the device locale, so 62.47
                // shows as 62.5.
                Text(
                    text = String.format(java.util.Locale.US, "%.1f", value),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = ColorPalette.green,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                // The format argument is the fixed text 95; it is not derived from the value.
                Text(
                    text = stringResource(R.string.on_18, "95"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = ColorPalette.success,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
