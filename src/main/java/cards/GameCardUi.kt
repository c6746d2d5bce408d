package cards

/** A card of today's training and of today's progress; isOpen is false for games not yet reachable. */
data class GameCardUi(
    val id: String,
    val isOpen: Boolean,
    val name: Int,
    val imageName: String?,
    val gameIdRes: Int,
)

/** Which of today's three games was just played. */
enum class ProgressStage { FIRST, SECOND, THIRD }
