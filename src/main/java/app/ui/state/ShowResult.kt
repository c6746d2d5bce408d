/*
 * A quiz event carrying one primary archetype and a pair of secondary archetypes.
 */
package app.ui.state

import com.norririx.selbevex.archetype.Archetype

data class ShowResult(
    @JvmField val primary: Archetype,
    @JvmField val secondary: Pair<Archetype, Archetype>
) : QuizEvent()
