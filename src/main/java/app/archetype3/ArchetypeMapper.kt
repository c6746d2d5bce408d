/*
 * Maps each of the twelve Archetype cases to a LevelSettings that carries only a levelId. The
 * twelve ids are distinct and cover 0 through 11 exactly once, though not in declaration order.
 */
package app.archetype3

import com.norririx.selbevex.archetype.Archetype

/**
 * Maps each archetype to its level settings.
 */
object ArchetypeMapper {

    fun forArchetype(archetype: Archetype): LevelSettings {
        // The when is used as an expression and has no else branch, so a new Archetype case stops
        // compilation here until it is mapped; for example, Caregiver yields levelId 0 and Sage
        // yields 11.
        return when (archetype) {
            Archetype.Innocent -> LevelSettings(
                levelId = 5
            )
            Archetype.CommunityPillar -> LevelSettings(
                levelId = 1
            )
            Archetype.Explorer -> LevelSettings(
                levelId = 3
            )
            Archetype.Hero -> LevelSettings(
                levelId = 4
            )
            Archetype.Ruler -> LevelSettings(
                levelId = 10
            )
            Archetype.Caregiver -> LevelSettings(
                levelId = 0
            )
            Archetype.Jester -> LevelSettings(
                levelId = 6
            )
            Archetype.Creator -> LevelSettings(
                levelId = 2
            )
            Archetype.Lover -> LevelSettings(
                levelId = 7
            )
            Archetype.Magician -> LevelSettings(
                levelId = 8
            )
            Archetype.Sage -> LevelSettings(
                levelId = 11
            )
            Archetype.Rebel -> LevelSettings(
                levelId = 9
            )

        }
    }
}
