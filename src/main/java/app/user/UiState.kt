/*
 * Immutable streak state combining a user profile with training counters and a list of days.
 */
package app.user

data class StreakUiState(
    val user: UserProfile,
    val trainingStreakPercent: Int,
    val dailyTraining: Int,
    val levelPlayed: Int,
    val testPassed: Int,
    val appStreak: Long,
    val days: List<Any>,
)
