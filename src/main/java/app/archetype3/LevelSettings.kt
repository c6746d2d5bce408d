package app.archetype3

import com.norririx.selbevex.R

/**
 * What the report shows of one archetype: its variant (0 to 11, alphabetical by archetype name)
 * picks the name, texts and images.
 */
data class LevelSettings(val levelId: Int) {
    val variant: Int get() = levelId

    fun titleId(): Int = titles[variant]

    private companion object {
        val titles = listOf(
            R.string.archetype_caregiver, R.string.archetype_everyman, R.string.archetype_creator,
            R.string.archetype_explorer, R.string.archetype_hero, R.string.archetype_innocent,
            R.string.archetype_jester, R.string.archetype_lover, R.string.archetype_magician,
            R.string.archetype_rebel, R.string.archetype_ruler, R.string.archetype_sage,
        )
    }
}
