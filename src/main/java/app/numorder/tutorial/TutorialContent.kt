/*
 * Lays out the tutorial screen from a HandUiState. A column with a painted background holds the
 * title, the animated board, a status line while the tutorial is unfinished, and an action button
 * at the bottom. While handVisible is set, a hand overlay is drawn above the column. The screen
 * only reads state, and the button click is forwarded to onEvent through TutorialEventAction as a
 * primary action event.
 */
package app.numorder.tutorial

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.selbevex.dispatch.EventHandler as PluginType
import app.soldetec.state.HandUiState
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils
import com.norririx.selbevex.R

/**
 * 教程游戏内容
 */
@Composable
fun TutorialContent(
    uiState: HandUiState,
    onEvent: PluginType
) {
    // The Box stacks its children, so the input panel added after the column is drawn on top of
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                // 背景图
                .paint(
                    painter = painterResource(id = R.drawable.iv_bg_block),
                    contentScale = ContentScale.Crop
                )
                .padding(horizontal = 16.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            Text(
                text = stringResource(2131821152),
                color = ColorPalette.HighEmphasisDark,
                modifier = Modifier.padding(top = 24.dp, bottom = 118.dp),
                style = MaterialTheme.typography.headlineSmall
            )

            // The content lambda ignores its target-state parameter and passes the whole uiState.
            // During a fade, both the outgoing and the incoming board are therefore drawn from the
            // current state.
            AnimatedContent(
                targetState = uiState.isFinished,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Animated Content"
            ) {
                RendererContent(uiState, onEvent = onEvent)
            }

            // 状态文本
            if (!uiState.isFinished) {
                // Shown only before the tutorial finishes. The description is read as a string
                // resource id, so it must hold a valid one.
                Text(
                    text = stringResource(uiState.description),
                    color = ColorPalette.MediumEmphasisDark,
                    modifier = Modifier.padding(top = 48.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The weighted spacer takes the leftover height and pushes the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // 操作按钮
            val actionButtonRes = when (uiState.action.ordinal) {
                // The label is picked by the action's ordinal, so reordering the first three enum
                // entries changes the text, and any later entry throws.
                0 -> 2131821098
                1 -> 2131821982
                2 -> 2131820910
                else -> throw NoWhenBranchMatchedException()
            }
            // Remembered per onEvent, so recompositions reuse one handler object; kind 0 makes it
            // send the primary event.
            val onActionClick = remember(onEvent) { TutorialEventAction(onEvent, 0) }
            ComposeUiUtils.SelectableButton(
                changed = 0, defaults = 4, composer = currentComposer, enabled = true,
                textRes = actionButtonRes,
                modifier = Modifier.fillMaxWidth(),
                onClick = onActionClick
            )
        }

        AnimatedVisibility(visible = uiState.handVisible) {
            InputPanel(uiState)
        }
    }
}
