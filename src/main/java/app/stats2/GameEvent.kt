package app.stats2

import flagstate.UiEvent

/** The Match the Flag events that carry a value: a card tapped, a restart. */
abstract class GameEvent : UiEvent
