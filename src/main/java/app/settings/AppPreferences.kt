/*
 * Wraps a Preferences DataStore in typed reads and writes for app flags, counters, tokens, the
 * custom level and the game of the day. Each getter takes the first snapshot of store.data and
 * falls back to a default when the key is missing: false, 0, an empty string, an empty set, or the
 * current time. Each setter is a single store.edit transaction, so an awaited write is persisted
 * before a later read.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides the injected store, so several instances over the same store see the same
 * values.
 */
class AppPreferences(
    private val store: DataStore<Preferences>
) {
    /**
     * The key names are what is persisted, so renaming one of these strings orphans any value
     * already saved under the old name; the public keys let other code read or edit the same
     * entries directly.
     */
    companion object {
        val appInstallTime = longPreferencesKey("app-install-time")

        val onboardingShown = booleanPreferencesKey("onboarding-shown")
        val difficultInfoShown = booleanPreferencesKey("difficult-info-shown")
        val rateAppSubmitted = booleanPreferencesKey("rate-app-submitted")
        val rateAppShowCounter = intPreferencesKey("rate-app-show-counter")
        val trainingTracked = booleanPreferencesKey("training-tracked")

        private val skipPaywall = booleanPreferencesKey("skip-paywall")
        val freePremium = booleanPreferencesKey("free-premium")

        private val trainingDayCloseLastTime = longPreferencesKey("training-day-close-last-time")
        private val todayGames = stringPreferencesKey("today-games")

        val customLevel = stringPreferencesKey("custom-level")
        val customLoginToken = stringPreferencesKey("custom-login-token")
        val premiumToken = stringPreferencesKey("premium-token")
        val sessionCounter = longPreferencesKey("session-counter")
        val ratedProducts = stringSetPreferencesKey("rated-products")
        private val todayGamesTime = longPreferencesKey("today-games-time")

        val gameOfTheDay = stringPreferencesKey("game-of-the-day")
        val gameOfTheDayTime = longPreferencesKey("game-of-the-day-time")
    }

    suspend fun getStoredTimeMillis(): Long {
        // Until saveFirstInstallTime has run, every call returns the clock at that moment, so two
        // calls can return different values.
        return store.data.map { it[appInstallTime] }.firstOrNull() ?: System.currentTimeMillis()
    }

    // The custom level is stored as two numbers separated by "/".
    suspend fun getCustomLevelParts(): Pair<Int?, Int?> {
        val level = store.data.map { it[customLevel] }.firstOrNull()
        // "12/3" gives (12, 3), "12" gives (12, null), "a/3" gives (null, 3), and a missing key
        // gives (null, null); any parts after the second are ignored.
        val parts = level?.split("/")?.map { it.toIntOrNull() } ?: emptyList()
        val first = parts.getOrNull(0)
        val second = parts.getOrNull(1)
        return Pair(first, second)
    }

    suspend fun getString(): String {
        // A missing token and a stored empty token both come back as "".
        return store.data.map { it[premiumToken] }.firstOrNull() ?: ""
    }

    suspend fun getGameOfTheDayInfo(): Pair<Long, String> {

        // The (0, "") fallback applies only if the flow ends without emitting; otherwise each
        // missing key gets its own default below.
        val preferences = store.data.firstOrNull() ?: return Pair(0L, "")
        val string = preferences[gameOfTheDay] ?: ""
        val time = preferences[gameOfTheDayTime] ?: 0L

        // The time comes first here, although saveTodayGame takes only the id and sets the time
        // itself.
        return Pair(time, string)
    }

    suspend fun getCounter(): Int {
        return store.data.map { it[rateAppShowCounter] }.firstOrNull() ?: 0
    }

    suspend fun getRatedProductSet(): Set<String> {
        return store.data.map { it[ratedProducts] }.firstOrNull() ?: emptySet()
    }

    suspend fun getSessionCounterValue(): Long {
        return store.data.map { it[sessionCounter] }.firstOrNull() ?: 0L
    }

    suspend fun isRateAppSubmitted(): Boolean {
        return store.data.map { it[rateAppSubmitted] }.firstOrNull() ?: false
    }

    suspend fun isDifficultInfoShown(): Boolean {
        return store.data.map { it[difficultInfoShown] }.firstOrNull() ?: false
    }

    suspend fun isOnboardingShown(): Boolean {
        return store.data.map { it[onboardingShown] }.firstOrNull() ?: false
    }

    suspend fun isTrainingTracked(): Boolean {
        return store.data.map { it[trainingTracked] }.firstOrNull() ?: false
    }

    /** Marks the training screen as shown once, as isTrainingTracked reads it. */
    suspend fun setTrainingTracked() {
        store.edit { it[trainingTracked] = true }
    }

    suspend fun isProductRated(product: String): Boolean {
        // Reads the whole set for each check; this class has no method that adds to it.
        val ratedProducts = getRatedProductSet()
        return product in ratedProducts
    }

    suspend fun isFreePremium(): Boolean {
        return store.data.map { it[freePremium] }.firstOrNull() ?: false
    }

    /** Stores the premium token of a deep link, read back by getString. */
    suspend fun putString(token: String) {
        store.edit { it[premiumToken] = token }
    }

    suspend fun getCustomLoginToken(): String {
        return store.data.map { it[customLoginToken] }.firstOrNull() ?: ""
    }

    suspend fun putCustomLoginToken(token: String) {
        store.edit { it[customLoginToken] = token }
    }

    /** The stored premium flag, read by isFreePremium. */
    suspend fun setFlag(isSubscribed: Boolean) {
        store.edit { it[freePremium] = isSubscribed }
    }

    /** The onboarding-shown flag, read by isOnboardingShown. */
    suspend fun clearFlag(isShown: Boolean) {
        store.edit { it[onboardingShown] = isShown }
    }

    /** The app's first install time, as getStoredTimeMillis reads it. */
    suspend fun saveFirstInstallTime(time: Long) {
        store.edit { it[appInstallTime] = time }
    }

    suspend fun incrementSessionCounter(value: Long) {
        // The stored count becomes exactly value; nothing is added here.
        store.edit { it[sessionCounter] = value }
    }

    /** Today's game, with the time it was picked, as getGameOfTheDayInfo reads them. */
    suspend fun saveTodayGame(id: String) {
        // Both keys are written in one edit, so a reader never sees a new id paired with an old
        // time.
        store.edit {
            it[gameOfTheDay] = id
            // Wall-clock epoch millis at the moment of the edit, not a day boundary.
            it[gameOfTheDayTime] = System.currentTimeMillis()
        }
    }

    /** The custom level typed in the debug menu, "level/subLevel", as getCustomLevelParts reads it. */
    suspend fun storeLabel(label: String) {
        store.edit { it[customLevel] = label }
    }

    /** Counts one more showing of the rate-app request, as getCounter reads it. */
    suspend fun refreshStorage() {
        // The read and the write happen inside one edit transaction, so concurrent calls each add
        // one; on a missing key the first call stores 1.
        store.edit { it[rateAppShowCounter] = (it[rateAppShowCounter] ?: 0) + 1 }
    }
}
