/*
 * Holds one cached provider for each binding number from 0 to 40, each built by scoped around a
 * ProviderFactory that receives this component and the number. Factories such as PluginType read
 * these providers to assemble view models. A number used here must therefore match the case that
 * ProviderFactory builds for it. Each instance is made on the first get and reused after that.
 */
package viewmodels.factory

import android.content.Context
import app.analytics.level.LevelEventTracker
import app.analytics2.AnalyticsHub
import app.remoteconfig.RemoteConfigRepository
import app.sync.AuthRepository
import app.sync.BillingRepository
import app.sync.CloudSyncManager
import app.sync.DailyChallengeRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.PremiumChecker
import app.sync.UserSyncRepository
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.ViewModelEntryPoint

/**
 * The application-wide component. Each binding has one provider that makes its instance once,
 * through the [ProviderFactory] case of the same number.
 */
class ProviderComponent(context: Context) : GeneratedComponent, ViewModelEntryPoint {

    /** Hands the application context to the bindings that need one. */
    class AppModule(val context: Context)

    /**
     * Providers only resolve on get, so nothing is built while the constructor runs, even though
     * the factories receive this component early.
     */
    val appModule = AppModule(context)

    /**
     * The numbers run from 0 to 40 without gaps, one per binding, so renumbering a provider needs
     * the same change in ProviderFactory. Providers typed Any hand out untyped instances, which
     * the caller must cast.
     */
    val appsFlyerTrackerProvider: Provider<Any> = scoped(0)
    val attributionListenerProvider: Provider<Any> = scoped(1)
    val firebaseDatabaseProvider: Provider<Any> = scoped(2)
    val userSyncRepositoryProvider: Provider<UserSyncRepository> = scoped(3)
    val statsDaoProvider: Provider<Any> = scoped(4)
    val appDatabaseProvider: Provider<Any> = scoped(5)
    val authRepositoryProvider: Provider<AuthRepository> = scoped(6)
    val firebaseAuthProvider: Provider<Any> = scoped(7)
    val placementStoreProvider: Provider<PlacementStore> = scoped(8)
    val appPreferencesProvider: Provider<Any> = scoped(9)
    val preferenceStorageProvider: Provider<Any> = scoped(10)
    val preferenceStoreProvider: Provider<PreferenceStore> = scoped(11)
    /**
     * For each IntroGameViewModel it creates, PluginType reads this provider together with
     * remoteConfig (20), levelEventTracker (29) and placementStore (8).
     */
    val gameRepositoryProvider: Provider<GameRepository> = scoped(12)
    val firebaseTestDataSourceProvider: Provider<FirebaseTestDataSource> = scoped(13)
    val feedbackRepositoryProvider: Provider<FeedbackRepository> = scoped(14)
    val analyticsHubProvider: Provider<AnalyticsHub> = scoped(15)
    val firebaseTrackerProvider: Provider<Any> = scoped(16)
    val amplitudeTrackerProvider: Provider<Any> = scoped(17)
    val dailyChallengeRepositoryProvider: Provider<DailyChallengeRepository> = scoped(18)
    val dailyChallengeRepository2Provider: Provider<DailyChallengeRepository2> = scoped(19)
    val remoteConfigRepositoryProvider: Provider<RemoteConfigRepository> = scoped(20)
    val firebaseRemoteConfigProvider: Provider<Any> = scoped(21)
    val billingRepositoryProvider: Provider<BillingRepository> = scoped(22)
    val billingManagerProvider: Provider<Any> = scoped(23)
    val anonymousDataReporterProvider: Provider<Any> = scoped(24)
    val analyticsServiceProvider: Provider<Any> = scoped(25)
    val retrofitProvider: Provider<Any> = scoped(26)
    val okHttpClientProvider: Provider<Any> = scoped(27)
    val advertisingIdProvider: Provider<Any> = scoped(28)
    val levelEventTrackerProvider: Provider<LevelEventTracker> = scoped(29)
    val premiumCheckerProvider: Provider<PremiumChecker> = scoped(30)
    val portalApiServiceProvider: Provider<Any> = scoped(31)
    val portalRetrofitProvider: Provider<Any> = scoped(32)
    val cloudSyncManagerProvider: Provider<CloudSyncManager> = scoped(33)
    val gameDataRepositoryProvider: Provider<Any> = scoped(34)
    val progressDaoProvider: Provider<Any> = scoped(35)
    val gameLevelScoreLoaderProvider: Provider<Any> = scoped(36)
    val levelDaoProvider: Provider<Any> = scoped(37)
    val gameResultRepositoryProvider: Provider<Any> = scoped(38)
    val progressDao2Provider: Provider<Any> = scoped(39)
    val settingsDaoProvider: Provider<Any> = scoped(40)

    /**
     * The cast is unchecked: nothing verifies that case switchId builds a T, so a mismatched
     * number only fails later, at the caller's use, with ClassCastException. DoubleCheck makes
     * each provider create its instance once, even across threads.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scoped(switchId: Int): Provider<T> =
        DoubleCheck.provider(ProviderFactory(this, switchId) as Provider<T>)
}
