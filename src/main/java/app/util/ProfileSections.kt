package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth2.ComposeUiUtils
import app.compose.runComposable
import app.flow.dispatch.ViewModelEventAdapter
import app.profile.DaysRecomposer
import app.profile.ProfileContent
import app.profile.ProfileStats
import app.profile.ScreenRecomposer
import app.user.StreakUiState
import model.WeekDay

// The profile tab's sections and the weekly report's week strip in their decompiled form: each
// registers its first-commit restart block (ScreenRecomposer, DaysRecomposer).

/** The profile tab's page: avatar, name, settings, the stats section and the week strip. */
fun ShowProfileContent(uiState: StreakUiState, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-1860412455)
    runComposable(restart) { ProfileContent(uiState, onEvent) }
    restart.endRestartGroup()?.updateScope { c, _ -> ScreenRecomposer(uiState, onEvent, changed, 0).invoke(c, 0) }
}

/** The profile's figures: streak, trainings, tests passed, levels and progress. */
fun ShowStatsSection(uiState: StreakUiState, onEvent: ViewModelEventAdapter, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(1040839172)
    runComposable(restart) { ProfileStats(uiState) }
    restart.endRestartGroup()?.updateScope { c, _ -> ScreenRecomposer(uiState, onEvent, changed, 1).invoke(c, 0) }
}

/** The weekly report's week strip: the days of this week with a finished training marked. */
fun ShowOptionList(modifier: Modifier, days: List<Any?>, composer: Composer?, changed: Int) {
    val restart = composer!!.startRestartGroup(-1227064810)
    val weekDays = days.filterIsInstance<WeekDay>()
    ComposeUiUtils.WeekdaySelector(modifier, weekDays, restart, 0)
    restart.endRestartGroup()?.updateScope { c, _ -> DaysRecomposer(modifier, weekDays, changed, 0).invoke(c, 0) }
}
