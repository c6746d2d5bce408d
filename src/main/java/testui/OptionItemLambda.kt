/*
 * Captures the arguments of one of two composable calls so the call can be made again with a
 * supplied Composer. The constructor used fixes kind: kind 0 calls showOptionButton with index,
 * option, selection state and click handler, while kind 1 renders TileItem inside runComposable
 * with the Modifier, ImageItem and selection flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package testui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.quiz.OptionsStepOption as Option2
import app.result.ImageItem
import app.compose.screen.EventsUiKt.showOptionButton
import app.ui3.TileItem
import app.compose.runComposable

/**
 * Повторный вызов кнопки варианта ответа (kind 0) или плитки (kind 1).
 */
class OptionItemLambda : (Composer, Int) -> Unit {
    val kind: Int
    val selected: Boolean
    val index: Int
    val changed: Int
    /**
     * option and onClick are typed Any because their types differ per kind, so invoke must cast
     * them to match the constructor that built the object.
     */
    val option: Any
    val onClick: Any

    constructor(index: Int, option: Option2, selected: Boolean, onClick: () -> Unit, changed: Int) {
        kind = 0
        this.index = index
        this.option = option
        this.selected = selected
        this.onClick = onClick
        this.changed = changed
    }

    constructor(option: Modifier, onClick: ImageItem, selected: Boolean, index: Int, changed: Int) {
        kind = 1
        this.option = option
        this.onClick = onClick
        this.selected = selected
        this.index = index
        this.changed = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val onClickFn = onClick as () -> Unit
                // The stored flags, not the incoming changed argument, are passed on with bit 0
                // set, so 4 becomes 5.
                showOptionButton(
                    index,
                    option as Option2,
                    selected,
                    onClickFn,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }
            // Во втором конструкторе index хранит флаги изменений, а changed — маску параметров по умолчанию
            else -> runComposable(composer) { TileItem(
                option as Modifier,
                onClick as ImageItem,
                selected
            ) }
        }
    }
}
