package h2

import app.analytics2.AnalyticsHub
import events.Event2

/**
 * Analytics of one test run (IQ, ADHD, archetype): started, paused, left and finished, each sent
 * through the analytics hub with the test, the placement it was opened from and the time spent.
 */
class Analytics(private val hub: AnalyticsHub) {

    /** Time spent in the test, counted while the test runs. */
    val timingTracker = TestTimer()

    /** The test screen opened; initial is true when the user has no earlier result. */
    fun logEvent(test: String, placement: String, initial: Boolean) {
        timingTracker.start()
        hub.logEvent(Event2("test_started", mapOf("test_id" to test, "placement" to placement, "initial" to initial)))
    }

    fun logTestPaused(test: String, placement: String) {
        timingTracker.pause()
        hub.logEvent(Event2("test_paused", mapOf("test_id" to test, "placement" to placement, "duration" to timingTracker.seconds())))
    }

    fun logTestAbandoned(test: String, placement: String) {
        hub.logEvent(Event2("test_abandoned", mapOf("test_id" to test, "placement" to placement, "duration" to timingTracker.seconds())))
    }

    /** The test finished with a result (a band or an archetype) and, where the test has one, a score. */
    fun logTestResult(templateKey: String, testType: String, resultScore: String?, initial: Boolean, id: String) {
        hub.logEvent(
            Event2(
                "test_finished",
                mapOf(
                    "test_id" to templateKey,
                    "result" to testType,
                    "score" to resultScore,
                    "initial" to initial,
                    "placement" to id,
                    "duration" to timingTracker.seconds(),
                )
            )
        )
    }
}

/** Counts the running time of a test; a pause stops the count until resume. */
class TestTimer {
    private var startedAt = 0L
    private var counted = 0L

    fun start() {
        counted = 0L
        startedAt = System.currentTimeMillis()
    }

    fun pause() {
        if (startedAt != 0L) counted += System.currentTimeMillis() - startedAt
        startedAt = 0L
    }

    fun resume() {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }

    fun seconds(): Long = (counted + if (startedAt != 0L) System.currentTimeMillis() - startedAt else 0L) / 1000
}
