package com.norririx.selbevex.settings.debug

/**
 * Navigation requests of the debug menu.
 */
sealed interface DebugEvent {
    data object Back : DebugEvent
}
