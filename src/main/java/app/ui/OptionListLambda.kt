/*
 * Draws one entry of a lazy list by index: invoke looks up options[idx], casts it to the type its
 * caseIndex branch expects and hands it with onSelect to one drawing function. Branches 0, 1 and
 * the default wrap the handler in an object kept by composer.cache, so it is rebuilt only when its
 * keys change; the other branches pass onSelect directly.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import app.compose.runComposable
import app.selbevex.screens.drawAnswerOptions
import app.games.ListItem
import app.tests.ActionAdapter
import app.tests.ShowQuestionOption
import app.ui.OptionClickAction as OptionSelectAction
import app.ui.option.IconOption
import app.ui.option.TextOption

/**
 * Содержимое элемента ленивого списка: рисует вариант с индексом idx.
 * Обработчики, созданные для элемента, кэшируются в composer.
 */
class OptionListLambda(private val options: List <Any> , private val onSelect: (Any) -> Unit, private val caseIndex: Int) :
 Function4<Any, Int, Composer, Int, Unit> {
    /**
     * scope and st are unused; idx must be a valid index into options and the element must match
     * the branch's cast, otherwise the call throws.
     */
    override operator fun invoke(scope: Any, idx: Int, composer: Composer, st: Int) {
        when (caseIndex) {
            0 -> {
                val opt = options[idx] as TextOption
                // Boolean or does not short-circuit, so changed is checked for both the option and
                // onSelect on every call; the cached OptionSelectAction is reused while neither
                // has changed.
                val handleAction = composer.cache(composer.changed(opt) or composer.changed(onSelect)) {
                    OptionSelectAction(opt, onSelect, 0)
                }
                ClickableLabel(opt, handleAction, composer, 0)
            }

            1 -> {
                val opt2 = options[idx] as TextOption
                val handleAction2 = composer.cache(composer.changed(opt2) or composer.changed(onSelect)) {
                    OptionSelectAction(opt2, onSelect, 1)
                }
                showActionButton(opt2, handleAction2, composer, 0)
            }

            2 -> {
                val iconOpt = options[idx] as IconOption
                showActionRow(iconOpt, onSelect, composer, 0)
            }

            3 -> {
                val iconOpt2 = options[idx] as IconOption
                AnswerOption(iconOpt2, onSelect, composer, 0)
            }

            4 -> {
                val opt4 = options[idx] as TextOption
                showSelectableOption(opt4, onSelect, composer, 0)
            }

            5 -> {
                val opt5 = options[idx] as IconOption
                runComposable(composer) { drawAnswerOptions(opt5, onSelect) }
            }

            else -> {
                val item = options[idx] as ListItem
                // Only onSelect is a key here, so the same adapter is reused even when the item at
                // this slot differs.
                val adapter = composer.cache(composer.changed(onSelect)) {
                    ActionAdapter(0, onSelect)
                }
                // This branch passes 8 as the flags where the others pass 0.
                ShowQuestionOption(item, adapter, composer, 8)
            }

        }
    }



}
