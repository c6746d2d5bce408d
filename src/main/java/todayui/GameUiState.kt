package todayui

import cards.GameCardUi
import com.norririx.selbevex.R

/**
 * The Today screen: today's game cards, the next game to play and the header for the user's goal.
 */
data class GameUiState(
    val productId: String = "",
    val cards: List<GameCardUi> = emptyList(),
    val titleRes: Int = R.string.title_today,
    val imageRes: Int = DefaultGoal.imageRes,
    val animation: TodayAnimation = TodayAnimation.DEFAULT,
    val allFinished: Boolean = false,
    val noneFinished: Boolean = true,
)

/** How far today's training has gone. */
enum class TodayAnimation { DEFAULT, FIRST_DONE, SECOND_DONE, ALL_DONE }
