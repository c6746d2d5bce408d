package progressui

import cards.GameCardUi
import cards.ProgressStage

/**
 * Today's progress after a training game: the three cards, the one just played and the texts of
 * its stage. isLast is set after the third game, when the day can be closed; isBusy when the game
 * was not played from Today.
 */
data class ListUiState(
    val isLoading: Boolean = false,
    val list: List<GameCardUi> = emptyList(),
    val index: Int = 0,
    val isLast: Boolean = false,
    val isBusy: Boolean = false,
    val filter: ProgressStage? = null,
    val titleRes: Int? = null,
    val countA: Int? = null,
    val countB: Int? = null,
)
