package tutorial

import app.selbevex.dispatch.JustSortItEvent

/** The Just Sort It tutorial page's main button (TutorialEventDispatcher kind 0). */
typealias SkipClicked = JustSortItEvent.Start

/** The Just Sort It tutorial page's replay button (TutorialEventDispatcher, other kinds). */
typealias ContinueClicked = JustSortItEvent.Next
