/*
 * One-shot outcomes for the screen: leave, pause, or show a score.
 */
package com.norririx.selbevex.adhd.model

sealed class Effect {
    data object Leave : Effect()

    data object Pause : Effect()

    data class ShowResult(val score: Long) : Effect()
}
