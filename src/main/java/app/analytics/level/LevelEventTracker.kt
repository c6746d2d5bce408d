/*
 * Sends level and screen analytics events through the hub and keeps per-game timers, keyed by game
 * id, in three maps. logLevelStarted creates the level timer and createTimers creates the pause
 * and screen timers. onPauseScreenShown pauses all three timers, resumeTimers resumes them, and
 * logLevelRestarted resets the level timer. logLevelCompleted reads the level timer to report a
 * duration in whole seconds. Any call for a game id that has no timer in a map simply skips that
 * timer.
 */
package app.analytics.level

import analytics.properties.UserProperty
import analytics.timers.AnonymousDataRepository
import app.analytics2.AnalyticsHub
import events.Event2

class LevelEventTracker(val tracker: AnalyticsHub) {
    /**
     * No method here removes entries, so a game's timers stay in these maps until a later create
     * call replaces them.
     */
    val pauseTimers = LinkedHashMap<String, AnonymousDataRepository>()
    val levelTimers = LinkedHashMap<String, AnonymousDataRepository>()
    val screenTimers = LinkedHashMap<String, AnonymousDataRepository>()

    fun logLevelCompleted(
        gameId: String,
        level: String,
        score: Long?,
        completedLevelCount: Int,
        won: Boolean,
        hintUsed: Boolean,
        fullGame: Boolean,
        placement: String
    ) {
        // A null score is sent as the text "null", because Kotlin's toString on a nullable value
        // returns that.
        val newScore = score.toString()
        // Stays "0" when this game has no level timer, for example when logLevelStarted was never
        // called for it.
        var duration = "0"

        levelTimers[gameId]?.let { timer ->
            // Paused timers hold their total; running ones add the time since the last start.
            val elapsedMillis = if (timer.isPaused) {
                timer.elapsed
            } else {
                System.currentTimeMillis() - timer.startTime + timer.elapsed
            }
            // Converts milliseconds to seconds, so 125000 ms is reported as "125".
            duration = (elapsedMillis / 1000).toString()
        }

        tracker.logEvent(
            Event2(
                name = "level_completed",
                params = mutableMapOf(
                    "game_id" to gameId,
                    "level" to level,
                    "score" to newScore,
                    "duration" to duration,
                    "won" to won.toString(),
                    "hint_used" to hintUsed.toString(),
                    "full_game" to fullGame.toString(),
                    "placement" to placement
                )
            )
        )

        // Stores the count the caller passes in. Nothing here increments it.
        tracker.setUserProperty(
            UserProperty(
                "level completed", completedLevelCount.toString()
            )
        )
    }


    fun logLevelRestarted(gameId: String, level: String, placement: String) {
        // Resets the existing timer instead of creating one, so a game without a level timer is
        // still untimed after a restart.
        levelTimers[gameId]?.reset()

        // Uses the same event name as a first start and is told apart only by the "start" value.
        tracker.logEvent(
            Event2(
                name = "level_started",
                params = mutableMapOf(
                    "game_id" to gameId,
                    "level" to level,
                    "start" to "restart",
                    "placement" to placement
                )
            )
        )
    }


    fun logLevelStarted(gameId: String, level: String, placement: String) {
        tracker.logEvent(
            Event2(
                name = "level_started",
                params = mutableMapOf(
                    "game_id" to gameId,
                    "level" to level,
                    "start" to "initial",
                    "placement" to placement
                )
            )
        )

        // Replaces any earlier timer for this game, which drops the time it had already counted.
        levelTimers[gameId] = AnonymousDataRepository()
    }

    fun onPauseScreenShown(gameId: String, placement: String) {
        val pauseTimer = pauseTimers[gameId]
        // Logs only when there is no pause timer or it is not already paused, so showing the
        // screen again while paused logs nothing.
        if (pauseTimer == null || !pauseTimer.isPaused) {
            tracker.logEvent(
                Event2(
                    name = "game_pause_screen_shown",
                    params = mutableMapOf(
                        "game_id" to gameId,
                        "placement" to placement
                    )
                )
            )
        }

        // The timers are paused whether or not the event was logged.
        pauseTimers[gameId]?.pause()

        levelTimers[gameId]?.pause()

        screenTimers[gameId]?.pause()
    }

    /**
     * Resumes each timer that exists for the game and logs no event.
     */
    fun resumeTimers(gameId: String) {
        pauseTimers[gameId]?.resume()

        levelTimers[gameId]?.resume()

        screenTimers[gameId]?.resume()
    }

    /**
     * Leaves the level timer alone, since only logLevelStarted creates that one.
     */
    fun createTimers(gameId: String) {
        pauseTimers[gameId] = AnonymousDataRepository()

        screenTimers[gameId] = AnonymousDataRepository()
    }

    fun logTutorialShown(gameId: String, placement: String) {
        tracker.logEvent(
            Event2(
                name = "game_tutorial_screen_shown",
                params = mutableMapOf(
                    "game_id" to gameId,
                    "placement" to placement
                )
            )
        )
    }

    /** A game's intro page was shown. */
    fun logGameDescription(gameId: String, placement: String) {
        tracker.logEvent(
            Event2(
                name = "game_description_screen_shown",
                params = mutableMapOf(
                    "game_id" to gameId,
                    "placement" to placement
                )
            )
        )
    }
}
