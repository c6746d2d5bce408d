/*
 * Level data whose toString prints "Level" instead of the class name.
 */
package app.caldenor.state

data class Level2(
    val subLevelsCount : Int,
    val sub : SubLevel2,
    val won : Boolean
) {
    override fun toString(): String =
        "Level(subLevelsCount=$subLevelsCount, sub=$sub, won=$won)"
}
