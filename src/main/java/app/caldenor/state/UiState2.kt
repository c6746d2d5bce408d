/*
 * UI state that combines score, level and playground with a playability flag. Equality is identity
 * only, and hashCode uses just score and playground, so level and isPlayable never affect it. The
 * companion holds a fixed list of nine drawable ids.
 */
package app.caldenor.state

import app.caldenor.model.ScoreState
import com.norririx.selbevex.R

data class UiState2(
    val score: ScoreState,
    val level: Level2,
    val playground: Playground,
    val isPlayable: Boolean
) {
    // Two states are never equal unless they are the same instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiState2

        return false
    }

    override fun hashCode(): Int {
        var result = score.hashCode()
        result = 31 * result + playground.hashCode()
        return result
    }

    override fun toString(): String =
        "UiState(score=$score, level=$level, playground=$playground, isPlayable=$isPlayable)"

    companion object DefaultUiState {
        /**
         * Index 0 is the hidden-panda image; the other eight are the animal_ drawables in the
         * order listed.
         */
        val pandas = listOf(
            R.drawable.image_hidden_panda,
            R.drawable.animal_bag,
            R.drawable.animal_basket,
            R.drawable.animal_box,
            R.drawable.animal_box_1,
            R.drawable.animal_bulb,
            R.drawable.animal_castle,
            R.drawable.animal_cloche,
            R.drawable.animal_tree
        )
    }
}
