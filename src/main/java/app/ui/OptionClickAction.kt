/*
 * Turns a tap on an option into a callback call, either with the bare option or wrapped as a
 * one-item Submit.
 */
package app.ui

import app.onboarding.state.Submit
import kotlin.collections.listOf
import app.ui.option.TextOption as Answers

/** Обработчики кликов для опций */
class OptionClickAction(
    private val option: Answers,
    private val callback: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    /**
     * This form always uses kind 1, passing the bare option.
     */
    constructor(callback: (Any) -> Unit, option: Answers) : this(option, callback, 1)

    override fun invoke() {
        when (kind) {
            0 -> { callback(Submit(listOf(option))) }
            1 -> { callback(option) }
            else -> {  callback(Submit(listOf(option))) }
        }
    }
}
