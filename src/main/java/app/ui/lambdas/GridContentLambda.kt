package app.ui.lambdas

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.selbevex.screens.drawChoiceLabel
import app.ui.option.TextOption
import com.norririx.selbevex.R

/**
 * The grid of the target zone question (kind 1): each zone toggles in and out of selected.
 */
class GridContentLambda(
    private val selected: SnapshotStateList<Any>,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(zones) { zone ->
            drawChoiceLabel(TextOption(zone), zone in selected) {
                if (!selected.remove(zone)) selected.add(zone)
            }
        }
    }

    private companion object {
        val zones = listOf(
            R.string.card_category_memory, R.string.ability_problem_solving, R.string.zone_language,
            R.string.option_other, R.string.zone_speed, R.string.card_category_creative
        )
    }
}
