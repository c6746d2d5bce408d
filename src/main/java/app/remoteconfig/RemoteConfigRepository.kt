/*
 * Reads typed settings from Firebase Remote Config and refreshes them. Each getter reads the
 * active value for one key, and JSON strings go through that model's fromJson on every call. fetch
 * applies the defaults and settings, then suspends until a fetch-and-activate cycle completes, so
 * later getter calls see the activated values.
 */
package app.remoteconfig

import com.norririx.selbevex.config.model.GamesConfig
import com.norririx.selbevex.config.model.PaywallConfig
import com.norririx.selbevex.config.model.PersonalizedOnboardingConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigRepository(remoteConfig: FirebaseRemoteConfig) {
    public final val remoteConfig: FirebaseRemoteConfig = remoteConfig

    /**
     * Parses the whole games config on each call only to return its categories.
     */
    public final fun getGameCategories()
        = this.getGamesConfig().gameCategories


    public final inline fun getGamesConfig(): GamesConfig {
        val string = remoteConfig.getString("games_and_tests")
        return GamesConfig.Companion.fromJson(string)
    }

    public final inline fun getPaywallConfig(): PaywallConfig {
        val string = remoteConfig.getString("paywall")
        return PaywallConfig.Companion.fromJson(string)
    }

    public final inline fun isGarbeTixEasterTheme(): Boolean {
        return remoteConfig.getBoolean("twin_hunt_easter_theme")
    }


    public final inline fun getPersonalizedOnboardingConfig(): PersonalizedOnboardingConfig {
        val string = remoteConfig.getString("personalized_onboarding")
        return PersonalizedOnboardingConfig.Companion.fromJson(string)
    }


    public suspend fun fetch(forceFetch: Boolean) {
        suspendCancellableCoroutine<Unit>() { continuation ->
            val builder = FirebaseRemoteConfigSettings.Builder()

            // A zero minimum interval skips the client-side fetch throttling. Without forceFetch,
            // the builder keeps the library's default interval.
            if (forceFetch) {
                builder.setMinimumFetchIntervalInSeconds(0L)
            }

            // XML resource holding the default remote config values
            remoteConfig.setDefaultsAsync(2132017159)
            remoteConfig.setConfigSettingsAsync(builder.build())
            // FetchCompleteListener resumes this continuation when the task completes. The two
            // async setters above are not awaited before the fetch starts.
            remoteConfig.fetchAndActivate().addOnCompleteListener(

                FetchCompleteListener(
                    config = this,
                    continuation = continuation
                )
            )
        }
    }

}
