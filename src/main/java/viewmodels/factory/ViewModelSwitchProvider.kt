/*
 * Builds view model instances on demand, choosing which one from the integer id fixed when the
 * provider is created. get() maps each id from 0 to 62 to one constructor call. Each dependency
 * comes from a provider field on singletonComponent, and screens that restore state also get the
 * savedStateHandle held by activityComponent. Every branch calls a constructor, so repeated get()
 * calls on the same instance return separate objects. Ids 61 and 62 build two objects that receive
 * this provider itself, and any other id raises an AssertionError carrying that id.
 */
package viewmodels.factory

import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.priromex.PriroMexViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel
import com.norririx.selbevex.adhd.report.ReportViewModel
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import com.norririx.selbevex.lobby.LobbyViewModel
import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.profile.ProfileViewModel
import com.norririx.selbevex.settings.SettingsViewModel
import com.norririx.selbevex.settings.debug.DebugViewModel
import com.norririx.selbevex.settings.subscription.ManageSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel
import com.norririx.selbevex.settings.support.SupportViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import com.norririx.selbevex.test.iq.statistic.StatisticViewModel
import com.norririx.selbevex.today.TodayViewModel
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import com.norririx.selbevex.ui.MainViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.weeklyreport.WeeklyReportViewModel
import app.calendar.WeekDays
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.adhd.intro.IntroViewModel
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel
import component.ViewModelComponentImpl
import dagger.hilt.android.internal.Contexts
import dagger.internal.Provider
import h2.Analytics

/**
 * providerId never changes after construction, so one instance always yields the same kind of
 * object, and serving several view models takes one instance per id. singletonComponent supplies
 * every repository, store and tracker through its Provider fields, plus appModule.context for
 * cases that need the Application. activityComponent is read only for its savedStateHandle
 * property.
 */
class ViewModelSwitchProvider(
    val singletonComponent: ProviderComponent,
    val activityComponent: ViewModelComponentImpl,
    val providerId: Int,
) : Provider<Any> {

    /**
     * Nothing is cached here: each call runs one branch of the switch and constructs a new object.
     * Any sharing of dependencies between view models comes from how the providers on
     * singletonComponent are scoped, not from this method. The declared return type is Any, so a
     * caller has to cast the result to the class that matches the id it asked for.
     */
    override fun get(): Any {
        // Kotlin evaluates named arguments in the order they are written at the call site, not in
        // the constructor's declared order. Within each branch the provider get() calls therefore
        // run top to bottom exactly as listed. Reordering lines changes the order of those calls
        // even though the constructed object receives the same values.
        return when (providerId) {
            // Parameter names and provider names often differ across this switch. Here
            // sessionRepository is filled from placementStoreProvider, userRepository from
            // userSyncRepositoryProvider and testRepository from firebaseTestDataSourceProvider,
            // and the same pairings repeat in later cases. firebaseDailyChallengeRepository reads
            // dailyChallengeRepositoryProvider rather than the ...2 variant most cases use; only
            // ids 0 and 46 read that first provider.
            0 -> AccountSettingsViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                authRepository = singletonComponent.authRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                preferencesRepository = singletonComponent.preferenceStoreProvider.get(),
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                firebaseDailyChallengeRepository = singletonComponent.dailyChallengeRepositoryProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // Ids 1, 2 and 17 are the only cases that wrap the analytics hub in a new Analytics
            // object. Every get() call for them therefore builds a fresh wrapper around whatever
            // analyticsHubProvider returns, while other cases pass the hub directly.
            1 -> AdhdTestViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytic = Analytics(singletonComponent.analyticsHubProvider.get()),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // This case has the same four inputs and the same Analytics wrapping as ids 1 and 17;
            // only the constructed class differs.
            2 -> ArchetypeTestViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytic = Analytics(singletonComponent.analyticsHubProvider.get()),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // Ids 3, 6 and 38 take the same pair, the user sync repository as userRepository and
            // the analytics hub as analytic. A change to that shared pair has to be repeated in
            // all three branches.
            3 -> CancelSubscriptionViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Changing the password needs only the auth repository and the analytics hub; no user,
            // preference or placement store is passed.
            4 -> ChangePasswordViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // This case reads only the preference store and the billing repository. Like ids 9,
            // 42, 48, 50 and 59, it gets neither the analytics hub nor the level event tracker.
            5 -> DebugViewModel(
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
            )

            // Same two inputs, in the same order, as ids 3 and 38.
            6 -> DesktopSubscriptionViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Tutorial ids 7, 12, 18, 23, 27, 29, 31, 53 and 57 share this four-input shape: the
            // savedStateHandle, the game repository, the placement store and the level event
            // tracker. Id 43 lacks the game repository and id 55 adds remote config. In tutorial
            // and game cases the parameter named analytic receives levelEventTrackerProvider, not
            // analyticsHubProvider.
            7 -> SoldeTecTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // This is the game view model paired with tutorial id 7. Its parameter names
            // (eventTracker, placementStore, userSyncRepository, preferenceStore) match the
            // provider fields, whereas sibling game cases use other names for the same providers.
            // Like ids 24 and 54, it receives neither a savedStateHandle nor the Application.
            8 -> SoldeTecViewModel(
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                eventTracker = singletonComponent.levelEventTrackerProvider.get(),
                placementStore = singletonComponent.placementStoreProvider.get(),
                userSyncRepository = singletonComponent.userSyncRepositoryProvider.get(),
                preferenceStore = singletonComponent.preferenceStoreProvider.get(),
            )

            // One of three cases, with ids 26 and 48, whose constructor takes a single dependency;
            // here that is the feedback repository.
            9 -> FeedbackViewModel(
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
            )

            // The savedStateHandle from activityComponent sits between singleton dependencies in
            // the argument list. Only the order of the get() calls depends on that position; the
            // constructed object gets the same values either way.
            10 -> GameLevelStatisticViewModel(
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // Both remoteConfigRepositoryProvider and billingRepositoryProvider are read here, as
            // in ids 25, 33, 34, 49, 50, 52 and 60. The ...2 daily provider is passed under the
            // name dailyTrainingRepository, which ids 22, 46, 49 and 60 also use.
            11 -> GamesViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                dailyTrainingRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // This has the same tutorial shape as id 7, but the repository parameter is named
            // gameRepository instead of firebaseGameRepository. Both names receive
            // gameRepositoryProvider.get(), and id 29 uses the shorter name too.
            12 -> CaldeNorTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Only this case and id 44 give a game view model the savedStateHandle. The level
            // event tracker goes to a parameter named analytics, so the name alone does not show
            // which tracking object is passed.
            13 -> CaldeNorViewModel(
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytics = singletonComponent.levelEventTrackerProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
            )

            // Ids 14, 15 and 16 build three distinct classes that are all named IntroViewModel.
            // Only the adhd.intro one is imported, so the other two are written with their full
            // package names to avoid a name clash. All three take the same test source, analytics
            // hub and placement store.
            14 -> IntroViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // The full name is needed because the simple name IntroViewModel already refers to the
            // imported class used by id 14.
            15 -> com.norririx.selbevex.archetype.intro.IntroViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // This is the test.iq intro class, also written with its full package name because of
            // the clash with the imported IntroViewModel.
            16 -> com.norririx.selbevex.test.iq.intro.IntroViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // This test view model is built like ids 1 and 2, with its own new Analytics wrapper
            // around the hub.
            17 -> TorneZaViewModel(
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytic = Analytics(singletonComponent.analyticsHubProvider.get()),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
            )

            // Same tutorial shape as id 7; it is paired with the game view model at id 19.
            18 -> JustSortItTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // The Application does not come from a provider. Contexts.getApplication resolves it
            // from singletonComponent.appModule.context, and ids 25, 28, 30, 32, 33, 34, 49, 56
            // and 58 do the same. This case takes eight inputs, among them both the feedback
            // repository and the preference store.
            19 -> JustSortItViewModel(
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytics = singletonComponent.levelEventTrackerProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                application = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // The analytics parameter receives the hub directly, together with the billing
            // repository, the placement store and the preference store.
            20 -> LoaderViewModel(
                analytics = singletonComponent.analyticsHubProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
            )

            // The lobby needs only user data, the placement store and the analytics hub.
            21 -> LobbyViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Login reads the auth and user sync repositories as well as billing and the ...2
            // daily source, which it names dailyTrainingRepository. Ids 37 and 60 share most of
            // these inputs, as their comments show.
            22 -> LoginViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                preferences = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                dailyTrainingRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // Same tutorial shape as id 7, using the longer firebaseGameRepository name; it is
            // paired with game id 24.
            23 -> DorleZoTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // This game view model gets neither the savedStateHandle nor the Application; ids 8
            // and 54 are the other game cases like it. Its six inputs are the same as id 54's.
            24 -> DorleZoViewModel(
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // With eleven inputs, this case takes more dependencies than any other. It is the only
            // case that reads premiumCheckerProvider and cloudSyncManagerProvider, and it passes
            // them as deepLinkRepository and transferDataRepository, so the parameter names do not
            // match the providers.
            25 -> MainViewModel(
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                deepLinkRepository = singletonComponent.premiumCheckerProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                transferDataRepository = singletonComponent.cloudSyncManagerProvider.get(),
                authRepository = singletonComponent.authRepositoryProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
                application = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // Managing the subscription needs only the analytics hub, with no user or billing
            // source.
            26 -> ManageSubscriptionViewModel(
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Same tutorial shape as id 7; it is paired with game id 28.
            27 -> MatchFlagTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Ids 28, 30, 32 and 58 share the same seven inputs in the same order. The Application
            // comes first, then the ...2 daily source, game repository, preference store,
            // placement store, user sync repository and level event tracker.
            28 -> MatchFlagViewModel(
                application = Contexts.getApplication(singletonComponent.appModule.context),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // This tutorial uses the shorter gameRepository parameter name, as id 12 does.
            29 -> NumOrderTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Same seven inputs and order as id 28.
            30 -> NumOrderViewModel(
                application = Contexts.getApplication(singletonComponent.appModule.context),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Same tutorial shape as id 7; it is paired with game id 32.
            31 -> OrbitKingTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Same seven inputs and order as id 28.
            32 -> OrbitKingViewModel(
                application = Contexts.getApplication(singletonComponent.appModule.context),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // This is the only case that takes both the savedStateHandle and the Application, and
            // it passes the Application under the parameter name context.
            33 -> PaywallViewModel(
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                context = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // dailyChallengeRepository2Provider.get() is called twice here, once for
            // dailyChallengeRepository and once for dailyChallengeRepository2. Whether the two
            // parameters receive one shared instance depends on how that provider is scoped, which
            // this method does not decide. billingManager receives billingRepositoryProvider.
            34 -> PersonalizedSurveyViewModel(
                userSyncRepository = singletonComponent.userSyncRepositoryProvider.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                preferenceStore = singletonComponent.preferenceStoreProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
                billingManager = singletonComponent.billingRepositoryProvider.get(),
                dailyChallengeRepository2 = singletonComponent.dailyChallengeRepository2Provider.get(),
                application = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // A new WeekDays object is constructed for every ProfileViewModel instead of coming
            // from a provider, and it is passed as reportHelper. Id 59 does the same.
            35 -> ProfileViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                reportHelper = WeekDays(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // The rate-us screen takes the feedback repository and the analytics hub.
            36 -> RateUsViewModel(
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // Reauthentication uses the auth, user, preference and placement inputs that login at
            // id 22 uses, but without billing or daily data.
            37 -> ReauthenticateViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                preferences = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // Same two inputs as ids 3 and 6.
            38 -> RefundSubscriptionViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            39 -> {
                // The analytics dependency is still resolved, though the view model takes no arguments
                singletonComponent.analyticsHubProvider.get()
                // This is the adhd.report class, imported under its simple name; its constructor
                // takes no arguments, so it receives nothing from either component.
                ReportViewModel()
            }

            40 -> {
                // The analytics dependency is still resolved, though the view model takes no arguments
                singletonComponent.analyticsHubProvider.get()
                // This archetype report class is distinct from the one at id 39. It is written
                // with its full package name because ReportViewModel already refers to the
                // imported class.
                com.norririx.selbevex.archetype.report.ReportViewModel()
            }

            // Resetting the password uses the auth and user sync repositories, the placement store
            // and the analytics hub.
            41 -> ResetPasswordViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // This intro reads only the game repository, remote config and the preference store;
            // it has no placement store and no analytics.
            42 -> PriteTorIntroViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
            )

            // This is the only tutorial case without a game repository. It receives only the
            // placement store, the level event tracker and the savedStateHandle.
            43 -> PriteTorTutorialViewModel(
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
            )

            // Together with id 13, this is one of the two game view models that receive the
            // savedStateHandle. It also takes the feedback repository, which ids 8 and 19 take as
            // well.
            44 -> PriteTorViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                analytics = singletonComponent.levelEventTrackerProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
            )

            // remoteConfigRepositoryProvider goes to a parameter spelled remoterConfig. A named
            // argument has to match the constructor's parameter name exactly, so renaming either
            // side alone breaks compilation.
            45 -> SettingsViewModel(
                analytic = singletonComponent.analyticsHubProvider.get(),
                remoterConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
            )

            // Signup takes both daily providers. firebaseDailyChallengeRepository reads
            // dailyChallengeRepositoryProvider, as in id 0, and dailyTrainingRepository reads the
            // ...2 provider. Its nine inputs are a superset of id 0's test, game, feedback and
            // auth sources.
            46 -> SignupViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                firebaseDailyChallengeRepository = singletonComponent.dailyChallengeRepositoryProvider.get(),
                dailyTrainingRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
            )

            // This is the statistic class from the test.iq package; it is not the
            // GameLevelStatisticViewModel built at id 10. It reads the savedStateHandle along with
            // the feedback repository and the analytics hub.
            47 -> StatisticViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Support needs only the user sync repository.
            48 -> SupportViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
            )

            // The preference store is passed under the name prefs. Like id 34, this case combines
            // feedback, remote config, billing and the ...2 daily source with the Application.
            49 -> SurveyViewModel(
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                feedbackRepository = singletonComponent.feedbackRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                prefs = singletonComponent.preferenceStoreProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                dailyTrainingRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                application = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // This case takes a subset of id 11's inputs: the user data, daily source and
            // analytics hub are left out.
            50 -> TestsViewModel(
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                testRepository = singletonComponent.firebaseTestDataSourceProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
            )

            // Today's progress reads the ...2 daily source, the placement store, user data, remote
            // config and the analytics hub.
            51 -> TodayProgressViewModel(
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
            )

            // Of all cases, only this one and id 11 take the preference store, billing, remote
            // config and the daily source alongside the analytics hub.
            52 -> TodayViewModel(
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                analytic = singletonComponent.analyticsHubProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
            )

            // Same tutorial shape as id 7; it is paired with game id 54.
            53 -> PriroMexTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Same six inputs as id 24, with no savedStateHandle and no Application.
            54 -> PriroMexViewModel(
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // This is the only tutorial case that reads remoteConfigRepositoryProvider, in
            // addition to the usual four tutorial inputs.
            55 -> GarbeTixTutorialViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
            )

            // This game case reads remote config and the Application, which most game cases do not
            // combine.
            56 -> GarbeTixViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                application = Contexts.getApplication(singletonComponent.appModule.context),
            )

            // Same tutorial shape as id 7; it is paired with game id 58.
            57 -> UnlockCodeTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // Same seven inputs and order as id 28.
            58 -> UnlockCodeViewModel(
                application = Contexts.getApplication(singletonComponent.appModule.context),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            // The weekly report builds its own WeekDays, passed as reportHelper as in id 35. It
            // reads no placement store and no user data.
            59 -> WeeklyReportViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                dailyRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
                reportHelper = WeekDays(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
            )

            // The welcome screen's seven inputs overlap most with login at id 22. It takes remote
            // config where login takes the preference store.
            60 -> WelcomeAuthViewModel(
                authRepository = singletonComponent.authRepositoryProvider.get(),
                analytics = singletonComponent.analyticsHubProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                billingRepository = singletonComponent.billingRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                userRepository = singletonComponent.userSyncRepositoryProvider.get(),
                dailyTrainingRepository = singletonComponent.dailyChallengeRepository2Provider.get(),
            )

            // Unlike the view model cases, this branch passes the provider itself, so PluginType
            // receives this instance, including providerId 61 and both components.
            61 -> PluginType(this)

            // This branch also hands over this provider instance, here carrying providerId 62. Ids
            // above 62 or below 0 fall through to the AssertionError branch.
            62 -> ViewModelFactoryProvider(this)

            else -> throw AssertionError(providerId)
        }
    }
}
