/*
 * Provides small Compose building blocks for a game stat row: a title line, a coloured stat cell,
 * a square image button and two cells that change their look from the numbers they are given.
 * StatCell is the shared piece, and the counter and time cells each pick a colour or a value
 * modifier from their input and pass it to StatCell. The cells keep no state of their own except a
 * remembered last count and the animation states that Compose keeps between recompositions.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import app.ui.GameScreenLambda
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import app.theme.ColorPalette
import app.util.formatDuration
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A stateless holder, so callers reach each composable as a member, for example
 * StatCards.StatCell.
 */
object StatCards {
    /** A screen title: one centred line in the title style. */
    @Composable
    fun header(text: String) {
        Text(
            text,
            Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }

    /**
     * Stacks the title over the value, centred vertically in a box 60 dp high and at most 100 dp
     * wide; the value is held to one line, so a long value does not wrap.
     */
    @Composable
    fun StatCell(
        modifier: Modifier = Modifier,
        valueModifier: Modifier = Modifier,
        title: String,
        value: String,
        titleColor: Color = ColorPalette.Default,
        valueColor: Color = ColorPalette.Default,
        backgroundColor: Color = ColorPalette.Default.copy(alpha = 0.24f),
        horizontalAlignment: Alignment.Horizontal = Alignment.Start
    ) {
        // Each new backgroundColor is reached by a 400 ms tween rather than at once; on first
        // composition the cell simply shows the given colour.
        val animatedBackground by animateColorAsState(
            targetValue = backgroundColor,
            animationSpec = tween(400, easing = FastOutSlowInEasing),
            label = "cell background"
        )
        // Modifier order matters: the 4 dp start padding sits outside the coloured shape and
        // spaces cells apart, while the 12 dp padding after background keeps the text off the
        // shape's edges.
        Column(
            modifier = modifier
                .padding(start = 4.dp)
                .height(60.dp)
                .sizeIn(maxWidth = 100.dp)
                .background(
                    animatedBackground,
                    MaterialTheme.shapes.small
                )
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment
        ) {
            Text(title, color = titleColor, style = MaterialTheme.typography.bodyLarge)
            Text(
                value,
                modifier = valueModifier,
                color = valueColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    @Composable
    fun ActionButton(
        onClick: () -> Unit
    ) {
        // Clipping before clickable keeps the touch ripple inside the rounded shape, and the 22 dp
        // padding after background shrinks the icon inside the 60 dp square to 60 − 2 × 22 = 16
        // dp.
        Image(
            painter = painterResource(R.drawable.ic_select),
            contentDescription = null,
            modifier = Modifier
                .height(60.dp)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onClick)
                .background(ColorPalette.Default.copy(alpha = 0.24f), MaterialTheme.shapes.small)
                .padding(22.dp)
        )
    }

    /**
     * The count's sign picks the cell colour and also decides whether the badge below the cell is
     * shown.
     */
    @Composable
    fun CounterBadge(modifier: Modifier = Modifier, durationMillis: Long, count: Long) {
        val context = LocalContext.current
        Column(modifier = modifier) {
            StatCell(
                title = stringResource(R.string.label_counter),
                value = formatDuration(context, durationMillis),
                backgroundColor = if (count < 0L) {
                    ColorPalette.Red.copy(alpha = 0.6f)
                } else if (count > 0L) {
                    ColorPalette.Green.copy(alpha = 0.6f)
                } else {
                    ColorPalette.Default.copy(alpha = 0.24f)
                }
            )
            // Keeps the last non-zero count so it can still be shown while the badge animates out
            val lastCount = remember { mutableLongStateOf(0L) }
            // This write runs during composition, so when count goes from 3 to 0 lastCount keeps 3
            // while the exit fade plays.
            if (count != 0L) lastCount.longValue = count
            // The badge slides and fades in but only fades out.
            AnimatedVisibility(
                visible = count != 0L,
                modifier = Modifier.padding(start = 20.dp, top = 4.dp),
                enter = slideInVertically() + fadeIn(),
                exit = fadeOut()
            ) {
                // The badge's content is the first commit's composable lambda (GameScreenLambda kind 3).
                GameScreenLambda(3, context, lastCount).invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * Shows whole minutes and leftover seconds, so 125 becomes "02:05". Minutes are not capped, so
     * 6000 becomes "100:00".
     */
    @Composable
    fun DurationLabel(seconds: Long) {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val sec = seconds % 60
        val title = stringResource(R.string.label_time)
        val duration = String.format(Locale.US,"%02d:%02d", minutes, sec)
        // Below 20 seconds the value turns red, and below 10 it also pulses.
        val color = if (seconds < 20) ColorPalette.Red else ColorPalette.Default
        var valueModifier: Modifier = Modifier
        // The infinite transition is composed only inside this branch, so the pulse starts once
        // seconds drops below 10 and is dropped if seconds rises again.
        if (seconds < 10){
            val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
            // The scale swings from 0.85 to 1.05 over 600 ms and back, one full pulse every 1.2 s.
            val scale = infiniteTransition.animateFloat(
                initialValue = 0.85f,
                targetValue = 1.05f,
                animationSpec = infiniteRepeatable(
                    animation = tween(600),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "scale"
            ).value
            // Only the value text is scaled, and the cell keeps its size.
            valueModifier = Modifier.scale(scale)
        }
        StatCell(
            valueModifier = valueModifier,
            title = title,
            value = duration,
            valueColor = color
        )
    }
}
