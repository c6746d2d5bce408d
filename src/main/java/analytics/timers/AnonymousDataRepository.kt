package analytics.timers

/**
 * A stopwatch for one game screen: it runs from creation, and [elapsed] holds the time counted
 * before the last [resume] (all of it while paused). Times are epoch millis, as LevelEventTracker
 * reads them.
 */
class AnonymousDataRepository {
    var startTime: Long = now()
        private set
    var elapsed: Long = 0L
        private set
    var isPaused: Boolean = false
        private set

    fun pause() {
        if (isPaused) return
        elapsed += now() - startTime
        isPaused = true
    }

    fun resume() {
        if (!isPaused) return
        startTime = now()
        isPaused = false
    }

    fun reset() {
        startTime = now()
        elapsed = 0L
        isPaused = false
    }

    private fun now() = System.currentTimeMillis()
}
