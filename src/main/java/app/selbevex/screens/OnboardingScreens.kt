/*
 * Compose screens for the onboarding questions: icon tiles in a grid, an age-range grid, and an
 * IQ-level list with an animated wave fill and a shared-element continue button. Tile and range
 * taps pass the tapped option straight to the caller's callback. The IQ screen instead keeps the
 * picked index in remembered state and hands that state, with the question and onEvent, to the
 * continue button's action. Titles resolve a string resource in drawTitleResource, which then
 * calls drawText for the common centred headline style. The file-wide unchecked-cast suppression
 * covers the casts of typed callbacks to (Any) -> Unit for the shared item helpers.
 */
@file:Suppress("UNCHECKED_CAST")

@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.selbevex.screens

import app.compose.asComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.ComposableItemContent
import app.ui.EventDispatcher
import app.ui.StateActionTask
import app.ui.OptionListLambda
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.onboarding.state.Submit
import app.survey.question.IqLevelQuestion
import app.survey.question.TileOptionQuestion
import app.ui.option.AgeRange as AnswerOption
import app.ui.option.IconOption
import app.ui.option.TextOption
import com.norririx.selbevex.R
import grid.QuestionGridCells
import onboarding.OnboardingEvent
import theme.AppColors
import transitions.SharedContinueButton
import ui.SubtitleText
import ui.createWavePath

// The onboarding question screens of GameScreensKt.kt, kept in a file of their own.

@Composable
fun drawAnswerOptions(option: IconOption, onEvent: (IconOption) -> Unit) {
    // The background is drawn with the shape before the clip, and clickable comes after the clip,
    // so the press ripple stays inside the rounded square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .background(AppColors.surfaceVariant, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onEvent.invoke(option) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // option.text2 serves as both the accessibility description and the visible caption below,
        // so both always match.
        Image(painter = painterResource(option.icon), contentDescription = stringResource(option.text2))
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(option.text2), color = AppColors.text, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Shows the title, a 40 dp gap and then a grid with one cell per option. Each cell's content comes
 * from OptionListLambda over question.options and the widened onEvent.
 */
@Composable
fun drawQuestion(question: TileOptionQuestion, onEvent: (IconOption) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        drawTitleResource(title = question.title)
        Spacer(modifier = Modifier.height(40.dp))
        LazyVerticalGrid(
            columns = QuestionGridCells(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The item count is taken from question.options.size, so the helper is only asked for
            // indices inside that list.
            items(
                question.options.size,
                itemContent = asComposable(composableLambdaInstance(-1616578066, true, OptionListLambda(question.options, onEvent as (Any) -> Unit, 5))),
            )
        }
    }
}

/**
 * The caller's modifier is passed through to drawText, where it is applied before the full width
 * and padding.
 */
@Composable
fun drawTitleResource(title: Int, modifier: Modifier = Modifier) {
    val text = stringResource(title)
    drawText(
        text = text,
        modifier = modifier
    )
}

@Composable
fun drawText(text: String, modifier: Modifier = Modifier) {
    // modifier comes first in the chain, so a caller's modifiers act on the whole padded,
    // full-width text box.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Same layout as drawQuestion, with a subtitle and 8 dp gaps instead of 24 dp. The grid content
 * comes from EventDispatcher with onEvent widened to (Any) -> Unit, and the title and subtitle use
 * fixed resource ids.
 */
@Composable
fun drawAnswerSelection(onEvent: (AnswerOption) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        drawTitleResource(title = 2131820595)
        SubtitleText(text = 2131820594)
        Spacer(modifier = Modifier.height(60.dp))
        LazyVerticalGrid(
            columns = QuestionGridCells(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = EventDispatcher(0, onEvent as (Any) -> Unit),
        )
    }
}

/**
 * Square tile where any tap reports this answer to onEvent. A cropped picture fills the tile and a
 * coloured label bar with a trailing icon sits over its bottom edge.
 */
@Composable
fun drawAnswerButton(answer: AnswerOption, onEvent: (AnswerOption) -> Unit) {
    // The when is exhaustive, so a new AnswerOption needs its own icon and label here.
    val (iconRes, descriptionRes) = when (answer) {
        AnswerOption.Range1 -> Pair(R.drawable.ic_answer_a, R.string.label_option_a)
        AnswerOption.Range2 -> Pair(R.drawable.ic_answer_b, R.string.label_option_b)
        AnswerOption.Range3 -> Pair(R.drawable.ic_answer_c, R.string.label_option_c)
        AnswerOption.Range4 -> Pair(R.drawable.ic_answer_d, R.string.label_option_d)
    }

    val icon = painterResource(iconRes)
    val label = stringResource(descriptionRes)

    // Box children stack, so the Row drawn second overlays the image instead of following it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.0f)
        .background(AppColors.surfaceVariant, MaterialTheme.shapes.small)
        .clip(MaterialTheme.shapes.small)
        .clickable { onEvent.invoke(answer) }
    ) {
        Image(
            painter = icon,
            contentDescription = label,
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter).padding(16.dp),
            contentScale = ContentScale.Crop
        )
        // The 4 dp padding before the background insets the bar from the tile edges. The 12 dp
        // after it is inner space around the text.
        Row(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(AppColors.primary, MaterialTheme.shapes.small)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 8.dp),
                color = AppColors.background,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            // Tinting with SrcIn recolours the icon to the background colour, matching the label
            // text beside it.
            Image(
                painter = painterResource(2131165802),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.background, BlendMode.SrcIn)
            )
        }
    }
}

/**
 * Draws the fill image clipped to a wave path whose level follows progress. Each change animates
 * linearly over 2 s from the current value.
 */
@Composable
fun drawWaveFill(modifier: Modifier, progress: Float) {
    // The size stays zero until the first onSizeChanged callback. Setting it triggers a
    // recomposition in which the fill can be drawn at the measured size.
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier.onSizeChanged { size = it }, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.bg_interest), contentDescription = null)
        // The fill is only drawn once the container has been measured
        if (size != IntSize.Zero) {
            // animateFloatAsState starts at its first target. If progress is already 0.6 when the
            // size arrives, the fill shows 0.6 at once, and a later change to 0.8 animates over
            // the 2 s.
            val fill by animateFloatAsState(
                targetValue = progress,
                animationSpec = tween(durationMillis = 2000, easing = LinearEasing),
                label = "wave-fill"
            )
            // At 0 only the background shows. At 1 the full image is drawn unclipped and no path
            // is built.
            if (fill != 0f) {
                // Exact equality works because the animation ends on its target value, so a
                // settled fill of 1.0 takes this branch.
                if (fill == 1f) {
                    Image(painter = painterResource(2131165771), contentDescription = null)
                } else {
                    // The wave phase grows with the fill: 0.4 * 5π = 2π.
                    val wavePath = createWavePath(fill, fill * 5 * 3.1415927f, size.toSize())
                    // The path is applied twice: once as a layout clip via GenericShape and once
                    // as a draw-time clipPath. clipToBounds also keeps the image inside its own
                    // bounds.
                    Image(
                        painter = painterResource(2131165771),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(GenericShape { _, _ -> addPath(wavePath) })
                            .clipToBounds()
                            .drawWithContent { clipPath(wavePath) { this@drawWithContent.drawContent() } }
                    )
                    // Only while the fill is partial, a third image tinted with the background
                    // colour is drawn over the clipped fill, centred like the others.
                    Image(
                        painter = painterResource(2131165772),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.background, BlendMode.SrcIn)
                    )
                }
            }
        }
    }
}

/**
 * Question screen in which picking an option raises the wave fill and reveals a continue button.
 * The button is placed in the caller's shared transition and animated visibility scopes.
 */
@Composable
fun drawSharedQuestion(
    question: IqLevelQuestion,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The selection is held only by remember, so it resets when this leaves composition. The
        // continue button stays hidden until an option is picked.
        val selectedIndex = remember { mutableIntStateOf(-1) }
        // Reading intValue here subscribes this composable, so each new pick recomposes the fill
        // level.
        val index = selectedIndex.intValue
        // Nothing is filled until an answer is picked
        val fill = if (index < 0) 0f else Math.min(1.0f, index * 0.2f + 0.4f)
        // Picking index 0 gives 0.4, 1 gives 0.6, 2 gives 0.8, and 3 or higher is capped at 1.0.
        drawWaveFill(Modifier.padding(vertical = 12.dp), fill)
        // The title sits between the wave and the list, using a fixed resource id.
        drawTitleResource(title = 2131820990)
        // weight(1f) gives the list all the height left in the Column, so the continue button
        // stays below it at the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The same selectedIndex state object goes to the item helper and, further down, to
            // the continue action, so both work on one shared selection.
            items(
                question.options.size,
                itemContent = asComposable(composableLambdaInstance(-1043393750, true, ComposableItemContent(2, question.options, selectedIndex))),
            )
        }
        // visible reads the same state, so the button appears on the first pick and stays shown
        // after that, since nothing here resets the index to -1.
        SharedContinueButton(
            visible = selectedIndex.intValue >= 0,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = remember(question, onEvent, selectedIndex) { StateActionTask(question, 1, onEvent, selectedIndex) },
        )
    }
}

/**
 * The selected flag swaps the colours: primary background with background-coloured text when
 * selected, surface variant with normal text otherwise. The whole full-width padded text is the
 * click target.
 */
@Composable
fun drawChoiceLabel(option: TextOption, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = stringResource(option.text),
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) AppColors.primary else AppColors.surfaceVariant, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = if (selected) AppColors.background else AppColors.text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
