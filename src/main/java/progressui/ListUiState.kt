package progressui

import cards.GameCardUi
import cards.ProgressStage

/**
 * Today's progress after a training game: the three cards, the one just played and the texts of
 * its stage. isLast is set after the third game, when the day can be closed; isReady once today's
 * training is loaded, so that closing counts the day after whichever game was the last.
 */
data class ListUiState(
    val isLoading: Boolean = false,
    val list: List<GameCardUi> = emptyList(),
    val index: Int = 0,
    val isLast: Boolean = false,
    val isReady: Boolean = false,
    val isBusy: Boolean = false,
    val filter: ProgressStage? = null,
    val titleRes: Int? = null,
    val countA: Int? = null,
    val countB: Int? = null,
)
