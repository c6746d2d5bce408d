/*
 * User actions for the test: answer, navigate questions, leave, pause, resume or restart.
 */
package com.norririx.selbevex.adhd.model

sealed class Event {
    data class Answer(val option: Option) : Event()

    data object Next : Event()

    data object Previous : Event()

    data object Leave : Event()

    data object Pause : Event()

    data object Resume : Event()

    data object Restart : Event()
}
