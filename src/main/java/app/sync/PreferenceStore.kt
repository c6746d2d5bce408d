package app.sync

import app.settings.AppPreferences

class PreferenceStore(val storage: AppPreferences) {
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
