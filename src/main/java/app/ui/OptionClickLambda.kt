/*
 * Holds one option, its click handler and its change flags so the composer can run the drawing
 * call again later with a new composer; caseIndex picks ClickableLabel for 0 and showActionButton
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.option.TextOption

/**
 * Повторно вызывает элемент варианта ответа с сохранёнными аргументами и обновлёнными флагами изменений.
 */
class OptionClickLambda(private val option: TextOption, private val onClick: () -> Unit, private val changed: Int, private val caseIndex: Int) :
 Function2<Composer, Int, Unit> {
    /**
     * The incoming st is ignored; the stored changed flags, with the lowest bit set by or 1, are
     * passed on instead.
     */
    override operator fun invoke(composer: Composer, st: Int) {
        when (caseIndex) {
            0 -> ClickableLabel(option, onClick, composer, updateChangedFlags(changed or 1))
            else -> {
                showActionButton(option, onClick, composer, updateChangedFlags(changed or 1))
            }


        }
    }



}
