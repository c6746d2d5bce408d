/*
 * Holds two Seamless Line pages driven by caller-supplied state and an EventHandler. The intro
 * only reads score and level from IntroState and wraps each button press in a remembered
 * IntroEventLambda. The tutorial page owns a local Animatable that traces the first level's
 * figure: when launchAnimation turns true, it replays progress from 0 to 1 and then reports
 * TutorialAnimationEnd. The Canvas redraws the traced part from that progress on each frame. Once
 * isCompleted is set, the lower area swaps the instruction text for a replay button.
 */
package app.levels2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.auth2.ComposeUiUtils
import app.pritetor.intro.IntroEventLambda
import app.selbevex.dispatch.EventHandler
import app.theme.ColorPalette
import app.ui4.Action
import app.ui4.TutorialAnimationEnd
import app.ui4.UiState2
import com.norririx.selbevex.R
import com.norririx.selbevex.pritetor.levels.Level1
import introui.IntroState
import tutorial.TutorialEventCallback

/**
 * Seamless Line's intro: the game's picture and name, the best score and the level play goes on
 * at, Play (IntroEventLambda kind 0: the tutorial before the first game, else the game), Back
 * (kind 1) and How to play (kind 2).
 */
@Composable
fun SeamlessIntroScreen(state: IntroState, onEvent: EventHandler) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Remembered on onEvent, each button keeps one lambda across recompositions. The number
        // picks which intro event that lambda sends.
        TextButton(onClick = remember(onEvent) { IntroEventLambda(1, onEvent) }, modifier = Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.game_back))
        }
        Image(painterResource(SeamlessLevel.iconRes), null, Modifier.size(120.dp))
        Text(stringResource(SeamlessLevel.name()), style = MaterialTheme.typography.headlineMedium)
        // Both figures are formatted into string resources that contain a placeholder, so the
        // translation decides where the number sits in the sentence.
        Text(stringResource(R.string.game_best_score, state.score))
        Text(stringResource(R.string.game_levels_completed, state.level))
        Spacer(Modifier.height(24.dp))
        Button(onClick = remember(onEvent) { IntroEventLambda(0, onEvent) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.game_play))
        }
        OutlinedButton(onClick = remember(onEvent) { IntroEventLambda(2, onEvent) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.game_how_to_play))
        }
    }
}

/**
 * Seamless Line's tutorial page: the first level's figure, which the demonstration draws in one
 * stroke once launchAnimation is set (HideFeedbackRoutine); at its end the page tells the view
 * model (TutorialAnimationEnd), which marks it completed (ShowFeedbackRoutine) and offers a replay
 * (TutorialEventCallback kind 1). The button (kind 0) is labelled as the tutorial was opened.
 */
@Composable
fun SeamlessTutorialScreen(uiState: UiState2, onEvent: EventHandler) {
    // The level object and the progress value live only in composition. They survive recomposition
    // but start over, with progress at 0, whenever the page re-enters composition.
    val level = remember { Level1() }
    val progress = remember { Animatable(0f) }
    // The effect is keyed on launchAnimation: a change cancels a running trace, and a change back
    // to false starts nothing. snapTo(0) makes a replay begin from an empty path even when the
    // previous run reached 1. TutorialAnimationEnd is sent only after animateTo returns normally,
    // so a cancelled run never reports an end.
    LaunchedEffect(uiState.launchAnimation) {
        if (uiState.launchAnimation) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(3000))
            onEvent(TutorialAnimationEnd)
        }
    }
    Column(
        Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 16.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.tutorial_title),
            Modifier.padding(top = 24.dp, bottom = 48.dp),
            color = ColorPalette.text,
            style = MaterialTheme.typography.headlineSmall,
        )
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
            Canvas(Modifier.fillMaxSize()) {
                // The figure is sized to the canvas on every draw, so it follows the box's current
                // pixel size. The box's aspectRatio(1f) keeps width and height equal.
                level.setDisplaySize(IntSize(size.width.toInt(), size.height.toInt()))
                val figure = level.oneLine()
                drawPath(figure, ColorPalette.gridColor, style = Stroke(6.dp.toPx()))
                val measure = PathMeasure()
                measure.setPath(figure, false)
                val drawn = Path()
                // getSegment copies the first length × progress of the figure: at progress 0.5 on
                // a 1000 px path, it copies 0 to 500 px. The whole figure is first drawn in
                // gridColor with a 6 dp stroke. The traced part is then drawn over it at 8 dp
                // wide, so it covers the guide beneath.
                measure.getSegment(0f, measure.length * progress.value, drawn, true)
                drawPath(drawn, ColorPalette.pathColor, style = Stroke(8.dp.toPx()))
            }
        }
        if (uiState.isCompleted) {
            OutlinedButton(
                onClick = remember(onEvent) { TutorialEventCallback(onEvent, 1) },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.game_restart), color = Color.White)
            }
        } else {
            Text(
                stringResource(R.string.seamless_tutorial_text),
                Modifier.padding(top = 24.dp),
                color = ColorPalette.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // The weighted spacer takes the column's free height, which pushes the button to the
        // bottom.
        Spacer(Modifier.weight(1f))
        // This when is an expression with no else, so it must cover every Action value. A new
        // value will not compile until it is given a label id here.
        val label = when (uiState.action) {
            Action.BACK -> 2131821098
            Action.NEW -> 2131821982
            Action.CONTINUE -> 2131820910
        }
        ComposeUiUtils.SelectableButton(
            label, 0, 4, currentComposer, Modifier.fillMaxWidth(),
            remember(onEvent) { TutorialEventCallback(onEvent, 0) }, true,
        )
    }
}
