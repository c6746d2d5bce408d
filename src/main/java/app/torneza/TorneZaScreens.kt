/*
 * Compose screens for the test's result page. PercentageLabel draws a circular ring with the
 * percent in its centre. ResultsContent stacks that label, a heading and one row per conclusion
 * string, and checks each row whose threshold the percent exceeds. OptionItem renders a single row
 * and crossfades its icon and text colour between the checked and unchecked looks.
 */
package app.torneza

import androidx.compose.animation.Crossfade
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

internal object TorneZaScreens {

    /**
     * These are the conclusion strings in display order. Their count sets how wide a percent band
     * each one covers.
     */
    private val resourceIds = listOf(
        R.string.iq_conclusion_1,
        R.string.iq_conclusion_2,
        R.string.iq_conclusion_3,
        R.string.iq_conclusion_4,
        R.string.iq_conclusion_5,
        R.string.iq_conclusion_6,
        R.string.iq_conclusion_7
    )

    /**
     * The whole row sits inside the Crossfade, so the icon and the text colour switch together
     * when selected changes. The null contentDescription keeps the icon from being announced by
     * accessibility services.
     */
    @Composable
    fun OptionItem(
        textResId: Int,
        selected: Boolean
    ) {
        Crossfade(targetState = selected, label = "item text") { isSelected ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        if (isSelected) R.drawable.ic_round_check_circle_24 else R.drawable.ic_round_surface_24
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(textResId),
                    color = if (isSelected) ColorPalette.primary else ColorPalette.muted,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    fun ResultsContent(
        percent: Int
    ) {
        // The background is applied before navigationBarsPadding and padding. The surface colour
        // therefore fills the full area, while the content is inset from the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.surface)
                .navigationBarsPadding()
                .padding(horizontal = 64.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PercentageLabel(percent = percent)
            Text(
                text = stringResource(R.string.your_conclusion),
                color = ColorPalette.primary,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // Integer division gives 100 / 7 = 14, so the row thresholds are 0, 14, 28, 42, 56, 70
            // and 84.
            val itemPercent = 100 / resourceIds.size
            // The comparison is strict. A percent of 0 checks no rows, 14 checks only the first,
            // 15 checks the first two, and anything from 85 up checks all seven.
            resourceIds.forEachIndexed { i, desc ->
                OptionItem(
                    textResId = desc,
                    selected = percent > i * itemPercent
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    @Composable
    fun PercentageLabel(
        percent: Int
    ) {
        // aspectRatio comes after fillMaxWidth and padding. This makes the box a square the size
        // of the padded width, so the ring draws as a circle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // The result is remembered per percent, so the lambda is rebuilt only when percent
            // changes. The indicator reads it as a fraction, so 75 becomes 0.75.
            val progress = remember(percent) { { percent / 100f } }
            // A zero gap size joins the filled arc and the track with no space between them.
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxSize(),
                color = ColorPalette.surfaceVariant,
                strokeWidth = 12.dp,
                trackColor = ColorPalette.onSurface,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp
            )

            // The Box's centre alignment places this text in the middle of the ring.
            Text(
                text = "$percent%",
                color = ColorPalette.primary,
                style = MaterialTheme.typography.headlineLarge
            )
        }
    }
}
