/*
 * Pairs each goal category id with the picture of the Today header; DefaultGoal, id 0, supplies
 * the picture GameUiState starts with.
 */
package todayui

import com.norririx.selbevex.R

/** The Today header picture for users whose goals all share one category. */
open class GoalTheme(val categoryId: Int, val imageRes: Int) {
    companion object {
        /**
         * Eleven themes with ids 1 to 12 but none with 8, and DefaultGoal is not among them.
         */
        val all: List<GoalTheme> = listOf(
            GoalTheme(1, R.drawable.today_goal_stress),
            GoalTheme(2, R.drawable.today_goal_focus),
            GoalTheme(3, R.drawable.today_goal_emotions),
            GoalTheme(4, R.drawable.today_goal_iq),
            GoalTheme(5, R.drawable.today_goal_puzzles),
            GoalTheme(6, R.drawable.today_goal_organized),
            GoalTheme(7, R.drawable.today_goal_mind),
            GoalTheme(9, R.drawable.today_goal_memory),
            GoalTheme(10, R.drawable.today_goal_habits),
            GoalTheme(11, R.drawable.today_goal_creativity),
            GoalTheme(12, R.drawable.today_goal_math),
        )
    }
}

/**
 * As a subclass, it can stand wherever a GoalTheme is expected.
 */
object DefaultGoal : GoalTheme(0, R.drawable.today_goal_default)
