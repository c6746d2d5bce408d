/*
 * Turns raw callback values into screen events by kind: a layout placement becomes a position
 * change, a level is forwarded as it is, and a lifecycle event is sent only when it is a pause.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import app.lifecycle.ScreenPaused
import app.position.PositionChanged
import layout.Placement
import level.Level

// Kinds 4, 5 and 7 of EventDispatcher.invoke, merged into the class from other screens:
//
            4 -> {
                val coords = value as Placement
                // Without parent coordinates the position is 0L.
                onEvent(
                    PositionChanged(
                        coords.parentCoordinates()?.positionOf(coords, 0L) ?: 0L,
                        coords.size()
                    )
                )
            }
            5 -> onEvent(value as Level)
            7 -> {
                val event = value as Lifecycle.Event
                if (event == Lifecycle.Event.ON_PAUSE) {
                    onEvent(ScreenPaused)
                }
            }
