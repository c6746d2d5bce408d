/*
 * The twelve archetype values that the test scores and the report shows.
 */
package com.norririx.selbevex.archetype

enum class Archetype {
    CommunityPillar,
    Hero,
    Innocent,
    Creator,
    Ruler,
    Caregiver,
    Jester,
    Explorer,
    Rebel,
    Lover,
    Sage,
    Magician
}
