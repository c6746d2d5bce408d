/*
 * Maps a zero-based level index to a new Level instance, built by reflection from the class with
 * the matching number.
 */
package com.norririx.selbevex.pritetor.levels

object Levels {
    const val LEVEL_SCORE = 12 * 10L
    const val LEVEL_COUNT = 66

    fun getLevel(index:Int):Level {
        // Index 65 yields Level66, while a negative index or one of 66 or more falls back to
        // Level1.
        return if(index in 0 until LEVEL_COUNT)
            createLevelInstance(index)
        else
            Level1()
    }

    private fun createLevelInstance(index: Int): Level {
        val levelClass = Class.forName("com.norririx.selbevex.pritetor.levels.Level${index+1}")
        val constructor = levelClass.getDeclaredConstructor()
        val instance = constructor.newInstance() as Level
        return instance
    }
}
