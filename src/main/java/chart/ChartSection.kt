/*
 * Holds two composables that drive the Composer by hand. Each opens a restart group under its own
 * fixed key, emits its content through runComposable, then closes the group. When the group
 * returns a scope, it registers a ChartSectionContent holding the same arguments, which reruns the
 * function when that scope is invalidated. Start and end calls must stay paired, or later groups
 * in the composition go out of step.
 */
package chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import theme.AppColors

/**
 * One bar of a chart: the item's label, then a bar filled to its share of thresholds (times width),
 * with its badge at the end when it has one. Decompiled-call form: it restarts through the first
 * commit's ChartSectionContent (kind 0).
 */
fun ChartSection(modifier: Modifier, thresholds: Pair<Float, Float>, width: Float, item: ChartItem, composer: Composer, changed: Int) {
    composer.startRestartGroup(1530915467)
    // The value is placed within the thresholds range and clamped. With thresholds 0 to 100, a
    // value of 40 gives 0.4, and values of 150 or -5 give 1 or 0.
    val share = ((item.value - thresholds.first) / (thresholds.second - thresholds.first)).coerceIn(0f, 1f)
    runComposable(composer) {
        Column(modifier) {
            Text(text = item.label, color = AppColors.text, style = MaterialTheme.typography.labelLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.weight(1f).height(12.dp)
                        .background(AppColors.surfaceVariant, RoundedCornerShape(6.dp))
                ) {
                    // The fill is the share times width of the track; with share 0.4 and width
                    // 0.5, it covers 0.2 of the track.
                    Box(
                        modifier = Modifier.fillMaxWidth(share * width).fillMaxHeight()
                            .background(AppColors.primary, RoundedCornerShape(6.dp))
                    )
                }
                // The badge appears only for items that have one, and its colors and weight all
                // come from the badge.
                item.badge?.let { badge ->
                    Text(
                        text = badge.label,
                        modifier = Modifier.padding(start = 8.dp).background(badge.color, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp),
                        color = badge.textColor,
                        fontWeight = badge.fontWeight
                    )
                }
            }
        }
    }
    // endRestartGroup returns null when nothing reads state that could change, and then no restart
    // lambda is registered.
    composer.endRestartGroup()?.updateScope(ChartSectionContent(modifier, thresholds, width, item, changed))
}

/**
 * A chart's caption: its title over its description, width wide. Decompiled-call form: it
 * restarts through the first commit's ChartSectionContent (kind 1).
 */
fun ChartCaption(modifier: Modifier, width: Float, title: String, description: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1817011284)
    runComposable(composer) {
        // The width fraction is applied before the padding, so the 24dp padding sits inside the
        // chosen share of the width.
        Column(modifier = modifier.fillMaxWidth(width).padding(horizontal = 24.dp)) {
            Text(text = title, color = AppColors.text, style = MaterialTheme.typography.titleMedium)
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
    // The restart object takes the caption's own arguments, so a recomposition redraws the caption
    // with the same title and description.
    composer.endRestartGroup()?.updateScope(ChartSectionContent(modifier, width, title, description, changed))
}
