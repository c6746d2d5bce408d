/*
 * Holds a grid of number cells together with a hand position, a click flag, an action and a
 * description. Equality, hashing and printing all treat the numbers array by its nested content
 * instead of its reference.
 */
package app.soldetec.state

import app.game.state.NumberCell
import java.util.Arrays

/** How a tutorial was opened (start, continue, back). */
typealias UiAction = tutorial.TutorialAction

public data class HandUiState(
    val isFinished: Boolean,
    val numbers: Array<Array<NumberCell>>,
    val handVisible: Boolean,
    val handIndex: Pair<Int, Int>?,
    val handClick: Boolean,
    val action: UiAction,
    val description: Int,
) {
    // Equal when every field matches, with numbers compared by deep content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a null or any other type is unequal.
        if (HandUiState::class.java != other?.javaClass) return false
        other as HandUiState
        return isFinished == other.isFinished &&
            numbers.contentDeepEquals(other.numbers) &&
            handVisible == other.handVisible &&
            handIndex == other.handIndex &&
            handClick == other.handClick &&
            action == other.action &&
            description == other.description
    }

    /**
     * Combines isFinished, handVisible and the deep hash of numbers, and equals compares each of
     * them, so equal states share a hash. Two states that differ only in handIndex hash alike but
     * are unequal.
     */
    override fun hashCode(): Int {
        var result = isFinished.hashCode()
        result = 31 * result + handVisible.hashCode()
        result = 31 * result + numbers.contentDeepHashCode()
        return result
    }

    /**
     * deepToString prints the cells of each nested row instead of the array identities.
     */
    override fun toString(): String =
        "UiState(isFinished=$isFinished, numbers=${Arrays.deepToString(numbers)}, handVisible=$handVisible, " +
            "handIndex=$handIndex, handClick=$handClick, action=$action, description=$description)"
}
