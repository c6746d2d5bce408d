package app.sync

import app.settings.AppPreferences

class PreferenceStore(val storage: AppPreferences) {
    /** Set once a game level has been played, so the subscription offer may follow. */
    var hasLevelsToShowSubscription = false

    /**
     * Pass-through: each call forwards the flag to AppPreferences unchanged.
     */
    suspend fun setFlag(isSubscribed: Boolean) {
        storage.setFlag(isSubscribed)
    }

    suspend fun clearFlag(isSubscribed: Boolean) {
        storage.clearFlag(isSubscribed)
    }

}
