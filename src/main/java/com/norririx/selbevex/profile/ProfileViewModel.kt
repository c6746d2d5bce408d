/*
 * Keeps the profile statistics in one StateFlow that starts with zero counts, an empty day list
 * and a user with no name and image 0, and sends navigation actions through a channel. Each
 * refresh function reads one source and changes only its own fields through copy, so they do not
 * overwrite each other in any order. onEvent forwards dismiss, back and settings as actions, and
 * for refresh it launches loadUser on the IO dispatcher. Creating the view model logs a
 * profile-opened analytics event.
 */
package com.norririx.selbevex.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHub
import app.calendar.WeekDays
import app.games.GameCatalog
import app.sync.DailyChallengeRepository2
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.UserSyncRepository
import app.user.ProfileEvent
import app.user.StreakUiState
import app.user.UserProfile
import com.norririx.selbevex.R
import analytics.AnalyticsEvent
import java.time.Instant
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profileui.ProfileAction
import profileui.ProfileBackAction
import profileui.ProfileDismissAction
import profileui.ProfileSettingsAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the profile screen.
 *
 * Loads the user and avatar, session time, daily trainings with the week calendar,
 * passed tests, played levels and the overall training progress.
 */
class ProfileViewModel(
    val userRepository: UserSyncRepository,
    val firebaseGameRepository: GameRepository,
    val testRepository: FirebaseTestDataSource,
    val sessionRepository: PlacementStore,
    val dailyRepository: DailyChallengeRepository2,
    val reportHelper: WeekDays,
    analytic: AnalyticsHub
) : ViewModel() {
    /**
     * Initializers run in declaration order, so this runs before profileState exists. It uses only
     * the constructor parameter analytic, which is not kept as a property.
     */
    init {
        analytic.logEvent(AnalyticsEvent("profile_screen_opened"))
    }

    private val profileState: MutableStateFlow<StreakUiState> = MutableStateFlow(
        value = StreakUiState(
            user = UserProfile(name = null, image = 0),
            dailyTraining = 0,
            appStreak = 0,
            trainingStreakPercent = 0,
            levelPlayed = 0,
            testPassed = 0,
            days = emptyList()
        )
    )

    val uiState: StateFlow<StreakUiState> = profileState.asStateFlow()

    /**
     * With the default rendezvous capacity, trySend succeeds only while a collector is suspended
     * on events, and otherwise the action is not delivered.
     */
    val eventsChannel = Channel<ProfileAction>()

    val events = eventsChannel.receiveAsFlow()


    suspend fun refreshTime() {
        // The session counter value is shown as appStreak.
        val time = sessionRepository.storage.getSessionCounterValue()
        profileState.update { it.copy(appStreak = time) }
    }

    suspend fun refreshStats() {
        val date = Instant.now().toEpochMilli()
        // The range starts at epoch 0, so every recorded challenge up to now is grouped and passed
        // to the week calendar builder.
        val dailyChallenges =
            dailyRepository.groupChallengesByDay(0L, date)
        // This total counts finished challenges overall and does not use the date range above.
        val count = dailyRepository.repository.countFinishedChallenges()

        val calendarDays = reportHelper.buildWeekDays(dailyChallenges)
        profileState.update { it.copy(dailyTraining = count, days = calendarDays) }

    }

    suspend fun refreshScore() {
        val count = testRepository.countResults()
        profileState.update { it.copy(testPassed = count) }
    }

    suspend fun refreshLevel() {
        val count = firebaseGameRepository.countCompletedScores()
        profileState.update { it.copy(levelPlayed = count) }
    }

    suspend fun refreshProgress() {
        val totalUnlockMinute = GameCatalog.games
            .sumOf { it.duration }

        // The target is five times the summed game durations; for example, durations 10 and 20
        // give 30 * 5 = 150.
        val targetMinute = totalUnlockMinute * 5
        val accumulatedMinute = firebaseGameRepository.getTotalScore(completedOnly = false)

        // Integer truncation applies here. With a target of 150, 45 gives 30, while 1 gives 0.66,
        // which becomes 0.
        val percent = (accumulatedMinute.toFloat() / targetMinute * 100).toInt()
        // Any progress above zero shows at least 1%, the value never reaches 100%.
        profileState.update {
            it.copy(
                trainingStreakPercent = min(
                    (percent.takeUnless {
                        accumulatedMinute > 0 && percent == 0
                    } ?: 1), 99

                )
            )
        }
    }

    fun onEvent(event: ProfileEvent) {
        // This is a local alias so that each branch sends to the same channel.
        val effects = eventsChannel
        when (event) {
            ProfileEvent.DismissEvent -> effects.trySend(ProfileDismissAction)
            ProfileEvent.RefreshEvent -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadUser()
                }
            }

            ProfileEvent.BackEvent -> effects.trySend(ProfileBackAction)
            ProfileEvent.SettingsEvent -> effects.trySend(ProfileSettingsAction)
        }
    }

    suspend fun loadUser() {
        val snapshot = userRepository.fetchUser()
        val username = snapshot?.name
        val userImage = snapshot?.avatar?.defaultImage

        // Stored avatar numbers 1 to 4 map to the man drawables and 5 to 9 to the woman drawables.
        // A null snapshot, a missing avatar or any other number falls to the else branch.
        val avatarRes = when (userImage) {
            1 -> R.drawable.man1
            2 -> R.drawable.man2
            3 -> R.drawable.man3
            4 -> R.drawable.man4
            5 -> R.drawable.woman1
            6 -> R.drawable.woman2
            7 -> R.drawable.woman3
            8 -> R.drawable.woman4
            9 -> R.drawable.woman5
            // default avatar
            else -> 2131166897


        }
        // Name and image are replaced together, so a null snapshot clears the name as well as
        // setting the default image.
        profileState.update {
            it.copy(
                user = UserProfile(
                    name = username,
                    image = avatarRes
                )
            )
        }
    }
}
