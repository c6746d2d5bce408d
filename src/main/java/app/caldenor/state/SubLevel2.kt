/*
 * Sub-level data made of a current index, the pandas left and a ResultStatus; toString labels it
 * SubLevel.
 */
package app.caldenor.state

import status.ResultStatus as LevelStatus

data class SubLevel2(
    val current: Int,
    val pandasLeft: Int,
    val status: LevelStatus
) {
    override fun toString(): String =
        "SubLevel(current=$current, pandasLeft=$pandasLeft, status=$status)"
}
