package viewmodels.factory

import app.selbevex.screens.findApplication
import app.calendar.WeekDays
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.intro.IntroViewModel
import com.norririx.selbevex.adhd.report.ReportViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel
import com.norririx.selbevex.lobby.LobbyViewModel
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import com.norririx.selbevex.numorder.NumOrderViewModel
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.profile.ProfileViewModel
import com.norririx.selbevex.pritetor.PriteTorViewModel
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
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
import com.norririx.selbevex.priromex.PriroMexViewModel
import com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel
import com.norririx.selbevex.ui.MainViewModel
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel
import com.norririx.selbevex.weeklyreport.WeeklyReportViewModel
import h2.Analytics
import x8.Provider2

/**
 * Each instance stands for one binding. providerId picks the branch that get() runs, and the two
 * components are only read inside get(), not when the provider is built.
 */
class ViewModelSwitchProvider(
    val singletonComponent: ProviderComponent,
    val activityComponent: ActivityComponent,
    val providerId: Int,
) : Provider2 {

    /**
     * No object is cached here, so every call builds a new one. The return type is Any, so the
     * caller must cast to the class that matches providerId, and a mismatch shows up only at that
     * cast.
     */
    override fun get(): Any {
        // Only ids 0 to 62 are valid, and any other value throws an AssertionError that carries
        // the id. Branches are keyed by number alone, so renumbering one changes what an existing
        // providerId returns.
        return when (providerId) {
            // This branch and id 46 read singletonComponent.dailyChallengeRepository, while nearly
            // every other branch reads dailyChallengeRepository2. Check which of the two a new
            // branch should copy.
            0 -> AccountSettingsViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                authRepository = singletonComponent.authRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                gameRepository = singletonComponent.gameRepository.get(),
                testDataSource = singletonComponent.testDataSource.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository.get(),
                analytics = singletonComponent.analytics.get(),
            )

            // Unlike most branches, analytics here is a new Analytics wrapper around the activity
            // scope's analytics, not singletonComponent.analytics. Each get() creates a fresh
            // wrapper. Ids 2 and 17 follow the same pattern.
            1 -> AdhdTestViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                analytics = Analytics(activityComponent.scope.analytics.get()),
                placementStore = singletonComponent.placementStore.get(),
            )

            2 -> ArchetypeTestViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                analytics = Analytics(activityComponent.scope.analytics.get()),
                placementStore = singletonComponent.placementStore.get(),
            )

            3 -> CancelSubscriptionViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                analytics = singletonComponent.analytics.get(),
            )

            4 -> ChangePasswordViewModel(
                authRepository = singletonComponent.authRepository.get(),
                analytics = singletonComponent.analytics.get(),
            )

            5 -> DebugViewModel(
                preferenceStore = singletonComponent.preferenceStore.get(),
                billingManager = singletonComponent.billingManager.get(),
            )

            6 -> DesktopSubscriptionViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                analytics = singletonComponent.analytics.get(),
            )

            7 -> SoldeTecTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            // Arguments are named, so their written order need not match the constructor's
            // parameter order. Kotlin still evaluates them in the written order, which is the
            // order in which the component providers are asked.
            8 -> SoldeTecViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            9 -> FeedbackViewModel(
                feedbackRepository = singletonComponent.feedbackRepository.get(),
            )

            10 -> GameLevelStatisticViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                placementStore = singletonComponent.placementStore.get(),
            )

            11 -> GamesViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                gameRepository = singletonComponent.gameRepository.get(),
                testDataSource = singletonComponent.testDataSource.get(),
                placementStore = singletonComponent.placementStore.get(),
                billingManager = singletonComponent.billingManager.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                analytics = singletonComponent.analytics.get(),
            )

            12 -> CaldeNorTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            13 -> CaldeNorViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                placementStore = singletonComponent.placementStore.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            14 -> IntroViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                analytics = singletonComponent.analytics.get(),
                placementStore = singletonComponent.placementStore.get(),
            )

            // Fully qualified because three classes share the simple name IntroViewModel. The bare
            // name resolves to the imported adhd.intro class used by id 14.
            15 -> com.norririx.selbevex.archetype.intro.IntroViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                analytics = singletonComponent.analytics.get(),
                placementStore = singletonComponent.placementStore.get(),
            )

            // Fully qualified for the same reason as id 15. This is the test.iq.intro class, not
            // the imported adhd.intro one.
            16 -> com.norririx.selbevex.test.iq.intro.IntroViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                analytics = singletonComponent.analytics.get(),
                placementStore = singletonComponent.placementStore.get(),
            )

            17 -> TorneZaViewModel(
                testDataSource = singletonComponent.testDataSource.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                analytics = Analytics(activityComponent.scope.analytics.get()),
                placementStore = singletonComponent.placementStore.get(),
            )

            18 -> JustSortItTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            // The application comes from calling findApplication() on the context holder's context
            // each time this branch runs, not from a component provider.
            19 -> JustSortItViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            20 -> LoaderViewModel(
                analytics = singletonComponent.analytics.get(),
                billingManager = singletonComponent.billingManager.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            21 -> LobbyViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                placementStore = singletonComponent.placementStore.get(),
                analytics = singletonComponent.analytics.get(),
            )

            22 -> LoginViewModel(
                authRepository = singletonComponent.authRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                billingManager = singletonComponent.billingManager.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                placementStore = singletonComponent.placementStore.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                analytics = singletonComponent.analytics.get(),
            )

            23 -> DorleZoTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            24 -> DorleZoViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            25 -> MainViewModel(
                billingManager = singletonComponent.billingManager.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                premiumChecker = singletonComponent.premiumChecker.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                placementStore = singletonComponent.placementStore.get(),
                cloudSyncManager = singletonComponent.cloudSyncManager.get(),
                authRepository = singletonComponent.authRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                analytics = singletonComponent.analytics.get(),
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            26 -> ManageSubscriptionViewModel(
                analytics = singletonComponent.analytics.get(),
            )

            27 -> MatchFlagTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            28 -> MatchFlagViewModel(
                application = singletonComponent.contextHolder.context.findApplication(),
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            29 -> NumOrderTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            30 -> NumOrderViewModel(
                application = singletonComponent.contextHolder.context.findApplication(),
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            31 -> OrbitKingTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            32 -> OrbitKingViewModel(
                application = singletonComponent.contextHolder.context.findApplication(),
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            33 -> PaywallViewModel(
                placementStore = singletonComponent.placementStore.get(),
                billingManager = singletonComponent.billingManager.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                analytics = singletonComponent.analytics.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            34 -> PersonalizedSurveyViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                analytics = singletonComponent.analytics.get(),
                billingManager = singletonComponent.billingManager.get(),
                dailyChallengeRepository2 = singletonComponent.dailyChallengeRepository2.get(),
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            // WeekDays is constructed directly rather than taken from a component, so this view
            // model and the one for id 59 each get their own instance per get() call.
            35 -> ProfileViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                gameRepository = singletonComponent.gameRepository.get(),
                testDataSource = singletonComponent.testDataSource.get(),
                placementStore = singletonComponent.placementStore.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                weekDays = WeekDays(),
                analytics = singletonComponent.analytics.get(),
            )

            36 -> RateUsViewModel(
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                analytics = singletonComponent.analytics.get(),
            )

            37 -> ReauthenticateViewModel(
                authRepository = singletonComponent.authRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                placementStore = singletonComponent.placementStore.get(),
                analytics = singletonComponent.analytics.get(),
            )

            38 -> RefundSubscriptionViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                analytics = singletonComponent.analytics.get(),
            )

            // Ids 39 and 40 are the only branches that return a view model built with no
            // arguments.
            39 -> {
                // The analytics dependency is still resolved, though the view model takes no arguments
                singletonComponent.analytics.get()
                // A block's value is its last expression, so this view model is what get() returns
                // and the analytics object fetched just above is discarded.
                ReportViewModel()
            }

            40 -> {
                // The analytics dependency is still resolved, though the view model takes no arguments
                singletonComponent.analytics.get()
                // Fully qualified because the bare name ReportViewModel resolves to the
                // adhd.report class imported above, which id 39 builds. As in id 39, the analytics
                // value fetched above is dropped and this instance is returned.
                com.norririx.selbevex.archetype.report.ReportViewModel()
            }

            41 -> ResetPasswordViewModel(
                authRepository = singletonComponent.authRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                placementStore = singletonComponent.placementStore.get(),
                analytics = singletonComponent.analytics.get(),
            )

            42 -> PriteTorIntroViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            // Unlike the other tutorial view models, this one receives no gameRepository, only the
            // placement store, the level event tracker and the saved state handle.
            43 -> PriteTorTutorialViewModel(
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                savedStateHandle = activityComponent.savedStateHandle,
            )

            44 -> PriteTorViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                savedStateHandle = activityComponent.savedStateHandle,
            )

            45 -> SettingsViewModel(
                analytics = singletonComponent.analytics.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
            )

            // Takes both dailyChallengeRepository and dailyChallengeRepository2 and fills them
            // from the two separate component providers.
            46 -> SignupViewModel(
                authRepository = singletonComponent.authRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                placementStore = singletonComponent.placementStore.get(),
                testDataSource = singletonComponent.testDataSource.get(),
                gameRepository = singletonComponent.gameRepository.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository.get(),
                dailyChallengeRepository2 = singletonComponent.dailyChallengeRepository2.get(),
                analytics = singletonComponent.analytics.get(),
            )

            47 -> StatisticViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                analytics = singletonComponent.analytics.get(),
            )

            48 -> SupportViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
            )

            49 -> SurveyViewModel(
                userSyncRepository = singletonComponent.userSync.get(),
                feedbackRepository = singletonComponent.feedbackRepository.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                analytics = singletonComponent.analytics.get(),
                billingManager = singletonComponent.billingManager.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            50 -> TestsViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                testDataSource = singletonComponent.testDataSource.get(),
                placementStore = singletonComponent.placementStore.get(),
                billingManager = singletonComponent.billingManager.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
            )

            51 -> TodayProgressViewModel(
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                placementStore = singletonComponent.placementStore.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                analytics = singletonComponent.analytics.get(),
            )

            52 -> TodayViewModel(
                preferenceStore = singletonComponent.preferenceStore.get(),
                placementStore = singletonComponent.placementStore.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                analytics = singletonComponent.analytics.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                billingManager = singletonComponent.billingManager.get(),
            )

            53 -> PriroMexTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            54 -> PriroMexViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            // Besides the usual tutorial dependencies, this tutorial also takes remoteConfig.
            55 -> GarbeTixTutorialViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                remoteConfig = singletonComponent.remoteConfig.get(),
            )

            56 -> GarbeTixViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                placementStore = singletonComponent.placementStore.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
                application = singletonComponent.contextHolder.context.findApplication(),
            )

            57 -> UnlockCodeTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepository.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
            )

            58 -> UnlockCodeViewModel(
                application = singletonComponent.contextHolder.context.findApplication(),
                gameRepository = singletonComponent.gameRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                placementStore = singletonComponent.placementStore.get(),
                eventTracker = singletonComponent.levelEventTracker.get(),
                preferenceStore = singletonComponent.preferenceStore.get(),
            )

            59 -> WeeklyReportViewModel(
                gameRepository = singletonComponent.gameRepository.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
                weekDays = WeekDays(),
                remoteConfig = singletonComponent.remoteConfig.get(),
            )

            60 -> WelcomeAuthViewModel(
                authRepository = singletonComponent.authRepository.get(),
                analytics = singletonComponent.analytics.get(),
                remoteConfig = singletonComponent.remoteConfig.get(),
                billingManager = singletonComponent.billingManager.get(),
                placementStore = singletonComponent.placementStore.get(),
                userSyncRepository = singletonComponent.userSync.get(),
                dailyChallengeRepository = singletonComponent.dailyChallengeRepository2.get(),
            )

            // Receives this provider instance itself, so it sees the same two components and the
            // same providerId.
            61 -> PluginType(this)

            // Like id 61, it is handed this provider instance rather than any resolved dependency.
            62 -> ViewModelFactoryProvider(this)

            else -> throw AssertionError(providerId)
        }
    }
}
