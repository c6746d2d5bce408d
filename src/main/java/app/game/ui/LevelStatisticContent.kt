/*
 * Draws a bar chart of score columns on top of a horizontal grid, both placed in one
 * ConstraintLayout that spans the full width. The grid column and the bar row are separate
 * children, each positioned through its own reference, so they overlap rather than stack. Each
 * entry of state.columnInfoList becomes one column holding its value, a gradient bar and a title.
 * topPadding sets the gap above each grid line, and barMaxHeight is the height a bar reaches at a
 * percent of 1.
 */
package app.game.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth2.ComposeUiUtils
import app.stats.UiState2
import theme.ChartLabelColor
import theme.ChartLineColor
import app.ui3.getStringRes

@Composable
fun LevelStatisticContent(
    state: UiState2,
    topPadding: Float,
    barMaxHeight: Float,
) {
    // With 5 entries, the padding below is 24 / 5 = 4 dp per side of each bar. With more than 24
    // entries it drops to 0 dp. An empty list uses 16 dp, though no column is drawn and only the
    // grid appears.
    val progress = state.columnInfoList

    // Horizontal padding around each bar, shrinking as more bars are shown (integer division)
    val columnWeight = if (progress.isEmpty()) 16f else (24 / progress.size).toFloat()

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The first reference goes to the grid column and the second to the bar row, matching the
        // order in which the children use them.
        val (linesRef, barsRef) = createRefs()

        // Chart grid: four dashed lines above a solid base line
        Column(
            modifier = Modifier.constrainAs(linesRef, ConstraintLambda.startConstraint)
        ) {
            // Each of the four dashed lines has topPadding dp of padding above it, so the grid
            // lines sit topPadding apart.
            repeat(4) {
                ComposeUiUtils.DashedLine(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = topPadding.dp, end = 4.dp),
                    ChartLineColor,
                    1f,
                    floatArrayOf(8f, 8f),
                    currentComposer, 0, 0,
                )
            }
            // The solid base line has the same top padding, which makes it the fifth evenly spaced
            // line under the dashed ones.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = topPadding.dp),
                thickness = 1.dp,
                color = ChartLineColor,
            )
            // Extends the grid column 17 dp below the base line.
            Spacer(modifier = Modifier.height(17.dp))
        }

        // Score columns with equal widths, aligned to the bottom
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .constrainAs(barsRef, ConstraintLambda.endConstraint),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Every entry gets weight 1f, so all columns share the row width equally, whatever
            // their count, and keep the list's order. With barMaxHeight 120 and percent 0.5, the
            // bar below is 120 * 0.5 = 60 dp tall.
            progress.forEach { scoreInfo ->
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // Value shown above the bar
                    val levText = scoreInfo.value.toString()
                    // The text colour is the first of scoreInfo.colors, so each entry needs at
                    // least one colour, or first() throws NoSuchElementException.
                    Text(
                        text = levText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp), // Space between text and bar
                        color = scoreInfo.colors.first(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    )

                    // Bar height scales with the bar's fraction of the maximum height
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 1.dp)
                            .padding(horizontal = columnWeight.dp)
                            .height((barMaxHeight * scoreInfo.percent).dp)
                            .background(
                                brush = Brush.verticalGradient(scoreInfo.colors),
                                shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp),
                            )
                    )

                    // The title is resolved from the entry's titleRes and drawn in the shared
                    // label colour under the bar.
                    Text(
                        text = getStringRes(scoreInfo.titleRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp), // Space between bar and title
                        color = ChartLabelColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
