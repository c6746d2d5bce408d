package app.talent

import com.norririx.selbevex.archetype.Archetype

/** The archetypes that a test intro lists under its last heading (app.grid.ScreenContent, else branch). */
data class ArchetypeItems(val items: List<Archetype>)
