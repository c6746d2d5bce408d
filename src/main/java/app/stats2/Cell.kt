/*
 * Cell is one grid entry that holds an optional flag id and an optional country-name id, a mutable
 * state, an isFlag marker and a rotation. The short constructor starts a cell in BASIC state with
 * zero rotation. Equality and hashing cover all five fields.
 */
package app.stats2

data class Cell(
    val flag: Int?,
    val countryName: Int?,
    var state: CardState,
    val isFlag: Boolean,
    val rotate: Float,
) {

    constructor(
        flag: Int?,
        countryName: Int?,
        isFlag: Boolean,
    ) : this(
        flag = flag,
        countryName = countryName,
        state = CardState.BASIC,
        isFlag = isFlag,
        rotate = 0f,
    )

    /**
     * If countryCell is null, both sides compare against null, so this returns true only when this
     * cell's flag and countryName are both null.
     */
    fun hasSameFlagAndCountry(countryCell: Cell?): Boolean {
        return flag == countryCell?.flag && countryName == countryCell?.countryName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cell) return false
        if (flag != other.flag) return false
        if (countryName != other.countryName) return false
        if (isFlag != other.isFlag) return false
        if (rotate != other.rotate) return false
        return state == other.state
    }

    /**
     * Null ids count as 0. The hash includes the mutable state, so it changes whenever state is
     * reassigned.
     */
    override fun hashCode(): Int {
        var result = flag ?: 0
        result = 31 * result + (countryName ?: 0)
        result = 31 * result + isFlag.hashCode()
        result = 31 * result + rotate.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
