/*
 * Adapts stored arguments into a Composer-and-flags callback. invoke picks one of twelve
 * composable calls by kind and casts first and second to that callee's parameter types. It
 * forwards flag together with changedBits, after setting the lowest bit and passing the result
 * through ComposeUtils.updateChangedFlags. The secondary constructors only reorder arguments into
 * the primary one, and the MutableState one also fixes kind to 9. kind and the runtime types of
 * first and second must agree, because each branch casts without checking.
 */
package app.ui

import app.selbevex.screens.drawChoiceLabel
import app.ui.motion.OptionButton
import app.ui.option.Gender2
import app.ui.option.TextOption
import buttons.ShowSelectableButton
import com.norririx.selbevex.adhd.model.Option
import components.SelectableOptionRow
import options.FavoriteToggle
import options.StatsChart
import options.showEmailField
import options.showLabeledOption
import options.showSelectableCell
import options.showStatusText
import panels.ZoneItem
import panels.planetNumber
import app.puzzle.state.PlanetTile
import app.quiz.Option2
import runtime.ComposeUtils
import runtime.Composer
import runtime.MutableState
import ui.Modifier

/**
 * first and second carry no type of their own; the branch of invoke that kind selects decides what
 * they must be, so a mismatch raises ClassCastException only when invoke runs, not at
 * construction.
 */
class ComposableWrapperLambda(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val changedBits: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Takes flag between the two payloads and hands everything to the primary constructor
     * unchanged, so call sites can supply arguments in that order without altering what invoke
     * does.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        changedBits: Int,
        kind: Int,
    ) : this(
        first,
        second,
        flag,
        changedBits,
        kind,
    )

    /**
     * Always builds a kind 9 instance, which invoke routes to showEmailField with flag first and
     * the two states after it.
     */
    constructor(
        flag: Boolean,
        first: MutableState<*>,
        second: MutableState<*>,
        changedBits: Int,
    ) : this(
        first,
        second,
        flag,
        changedBits,
        9,
    )

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any kind above 10 or below 0 falls through to OptionButton in the else branch. Every
        // branch sends changedBits or 1 rather than changedBits itself, so changedBits 6 reaches
        // ComposeUtils.updateChangedFlags as 7.
        when (kind) {
            0 ->
                ZoneItem(
                    first as ZoneUiState,
                    flag,
                    second as () -> Unit,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            1 ->
                SelectableOptionRow(
                    first as TextOption,
                    flag,
                    second as AppRepository,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            2 -> showStatusText(
                first as Gender2,
                flag,
                second as () -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            3 -> drawChoiceLabel(
                first as TextOption,
                flag,
                second as () -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            4 -> planetNumber(
                first as Modifier?,
                second as PlanetTile,
                flag,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            5 -> StatsChart(
                first as Int?,
                second as List<Any>,
                flag,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            6 -> showSelectableCell(
                first as Option2,
                flag,
                second as () -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            7 -> showLabeledOption(
                first as Pair<*, *>,
                flag,
                second as () -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(changedBits or 1),
            )
            8 ->
                ShowSelectableButton(
                    first as Modifier?,
                    flag,
                    second as String,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            9 ->
                showEmailField(
                    flag,
                    first as MutableState<*>,
                    second as MutableState<*>,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
            // FavoriteToggle takes the flags and composer first and flag last, the reverse order
            // of the other branches.
            10 ->
                FavoriteToggle(
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                    composer,
                    first as Modifier?,
                    second as () -> Unit,
                    flag,
                )
            else ->
                OptionButton(
                    first as Option,
                    flag,
                    second as () -> Unit,
                    composer,
                    ComposeUtils.updateChangedFlags(changedBits or 1),
                )
        }
    }
}
