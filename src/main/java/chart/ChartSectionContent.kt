/*
 * Replays either a ChartSection or a ChartCaption call with arguments captured at construction,
 * chosen by the kind tag that each public constructor sets. The private constructor stores both
 * shapes in shared fields: content holds the threshold pair or the title, and detail holds the
 * ChartItem or the description. invoke must cast them back according to kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.io.Serializable

/**
 * Повторный вызов ChartSection (kind = 0) или ChartCaption (kind = 1) при перекомпоновке.
 */
class ChartSectionContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val width: Float,
    val changed: Int,
    val content: Serializable,
    val detail: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * Sets kind 0, so invoke later casts content back to a Float pair and detail to a ChartItem.
     */
    constructor(
        modifier: Modifier,
        content: Pair<Float, Float>,
        width: Float,
        detail: ChartItem,
        changed: Int,
    ) : this(
        kind = 0,
        modifier = modifier,
        width = width,
        changed = changed,
        content = content,
        detail = detail,
    )

    constructor(
        modifier: Modifier,
        width: Float,
        content: String,
        detail: String,
        changed: Int,
    ) : this(
        kind = 1,
        modifier = modifier,
        width = width,
        changed = changed,
        content = content,
        detail = detail,
    )

    /**
     * Both branches ignore the incoming flags and rebuild them from the stored changed value with
     * its lowest bit set, which Compose reads as a forced recomposition.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        var i = i
        when (this.kind) {
            0 -> {
                val thresholds = this.content as Pair<Float, Float>
                val data = this.detail as ChartItem
                i = updateChangedFlags(changed or 1)
                ChartSection(
                    modifier,
                    thresholds,
                    width,
                    data,
                    composer,
                    i,
                )
            }
            else -> {
                // Every non-zero kind lands here, and only the caption constructor produces one,
                // so these String casts hold.
                val title = this.content as String
                val description = this.detail as String
                i = updateChangedFlags(changed or 1)
                ChartCaption(
                    modifier,
                    width,
                    title,
                    description,
                    composer,
                    i,
                )
            }
        }
    }
}
