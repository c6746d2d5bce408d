package app.ui.screens2

import android.support.v4.media.session.a_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import chart.ChartItem
import app.stats2.Cell
import app.events.ColorPalette
import app.handlers.EventHandler
import app.login2.LoginUiState
import app.ui.option.Gender
import app.ui.option.GenderEvent
import app.ui.buttons.AnimatedPrimaryButton
import app.ui.common.LoadingOverlay
import app.ui.common.ScreenHeader
import app.ui.texts.TitledText
import app.puzzle.state.PlaygroundState
import kotlin.random.Random

/**
 * Lays out rows × widest-row boxes of equal size, filling the measured area of the modifier.
 */
@Composable
fun CellGrid(
    modifier: Modifier,
    cells: Array<Array<Cell>>,
    user_cells: List<Cell>,
    level: Float,
    level_complete: PlaygroundState,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable () -> Unit,
) {
    val rows = cells.size
    // The widest row sets the column count, so ragged rows still get a full-width grid. An empty
    // array or all-empty rows give 0 here, and the early return avoids dividing by zero below.
    val columns = cells.maxOfOrNull { it.size } ?: 0
    if (columns == 0 || rows == 0) return

    // Cell size follows the measured grid size
    var gridSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Integer pixel division runs before the dp conversion. 1000px over 3 columns gives 333px per
    // cell, and the leftover pixel is dropped. The size is 0 until onSizeChanged reports, so the
    // first pass draws zero-size cells and recomposes once measured.
    val cellWidth = with(LocalDensity.current) { (gridSize.width / columns).toDp() }
    val cellHeight = with(LocalDensity.current) { (gridSize.height / rows).toDp() }
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Fixed left-to-right so column order stays the same under right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier.onSizeChanged { gridSize = it },
            verticalArrangement = verticalArrangement
        ) {
            repeat(rows) { row ->
                Row(horizontalArrangement = horizontalArrangement) {
                    repeat(columns) { index ->
                        Box(
                            Modifier
                                .size(cellWidth, cellHeight)
                        ) {
                            content()
                        }
                    }
                }
            }
        }
    }

}

@Composable
fun UiStateScreen(
    uiState: LoginUiState,
    onEvent: EventHandler
) {
    // Keyed on onEvent so the lambda stays the same object across recompositions and is rebuilt
    // only when the handler changes.
    val handleBack: () -> Unit = remember(onEvent) {
        {
            onEvent(app.login.EventDispatcher.OnBackClick)
        }
    }

    // Both field updates go out before OnSubmit. Reordering would dispatch OnSubmit ahead of the
    // values passed in.
    val handleSubmit: (String, String) -> Unit = remember(onEvent) {
        { email, password ->
            onEvent(app.login.EventDispatcher.OnEmailChange(email))
            onEvent(app.login.EventDispatcher.OnPasswordChange(password))
            onEvent(app.login.EventDispatcher.OnSubmit)
        }
    }

    val handleForgot: () -> Unit = remember(onEvent) {
        { onEvent(app.login.EventDispatcher.OnForgotPasswordClick) }
    }

    val handleRegister: () -> Unit = remember(onEvent) {
        { onEvent(app.login.EventDispatcher.OnRegisterClick) }
    }

    val handleClear: () -> Unit = remember(onEvent) {
        { onEvent(app.login.EventDispatcher.OnDismissError) }
    }

    LoginForm(
        onBack = handleBack,
        submit = handleSubmit,
        forgot_password = handleForgot,
        register = handleRegister,
        clear_error = handleClear,
        error = uiState.error
    )
    // Emitted after the form, so in a stacking parent it draws above it.
    LoadingOverlay(uiState.loading)
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable 
fun GenderPicker(
    gender: Gender,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (GenderEvent) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Main content
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            ScreenHeader(R.string.gender_screen_title)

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
                    Gender.NON_BINARY, Gender.OTHER-> R.drawable.ic_person
                }
                // Gender illustration
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    contentScale = ContentScale.Inside
                )

                RandomValueCard(
                    Modifier
                        .size(134.dp)
                        .align(Alignment.CenterStart)
                )
            }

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

            a_2.f(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(200.dp),
                items = stats,
                onItemClick = {},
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
        AnimatedPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            shared_transistion_scope = sharedTransitionScope,
            animated_visibility_scope = animatedVisibilityScope,
            on_click = onContinue
        )
    }
}

@Composable 
fun RandomValueCard(modifier: Modifier) {
    // Gives a value in [50, 75). remember keeps it fixed across recompositions, but it is drawn
    // again when the card re-enters composition.
    val value = remember { Random.nextFloat() * 25f + 50f }
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.living_modules),
            color = ColorPalette.on_surface,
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
            CircularProgressIndicator(
                progress = { value / 100f },
                modifier = Modifier.fillMaxSize(),
                color = ColorPalette.green,
                strokeWidth = 12.dp,
                trackColor = ColorPalette.grey1,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
            )
            Column {
                Text(
                    text = String.format(java.util.Locale.US, "%.1f", value),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = ColorPalette.green,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = stringResource(R.string.on_18, "95"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = ColorPalette.green1,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
