package app.viewmodel2

import activity.HostActivity
import android.content.Context
import androidx.core.view.c_2
import androidx.lifecycle.O_2
import androidx.lifecycle.V_2
import androidx.lifecycle.X_2
import closeables.CloseableRegistry
import com.google.common.collect.ImmutableMap
import component.RetainedComponentImpl
import component.SingletonComponentImpl
import component.ViewModelComponentImpl
import contexts.findApplication
import app.di.ActivityRetainedViewModel
import di.ViewModelEntryPoint
import app.extras.Extras
import holder.ComponentHolder
import java.io.Closeable
import provider.InstanceProvider
import util.resolveComponent

/**
 * Kind 0 builds view models from a fresh view-model component; any other kind
 * builds the view model that holds the retained component for an activity.
 */
class ViewModelFactory(@JvmField val delegate: Any, @JvmField val kind: Int) : X_2 {

    override fun a(modelClass: Class<*>, extras: Extras): V_2 {
        // Only 0 is special; every other kind value, negative or positive, takes the
        // retained-component branch.
        return when (kind) {
            0 -> {
                // Created first so the close hook registered below can close it when the view
                // model goes away.
                val owner = CloseableScope()
                // Kind 0 requires delegate to be a ComponentHolder whose components are the Impl
                // types; anything else fails with ClassCastException.
                val holder = delegate as ComponentHolder
                val savedStateHandle = O_2.d(extras)
                // A fresh component per call, so each view model gets its own scope and
                // saved-state handle. Every view model shares the holder's singleton and retained
                // components.
                val component = ViewModelComponentImpl(
                    holder.singletonComponent as SingletonComponentImpl,
                    holder.retainedComponent as RetainedComponentImpl,
                    savedStateHandle
                )
                // Both maps are rebuilt on every call and only the requested class's entry is
                // used. Keys are full class names from getName(), so the several IntroViewModel
                // and ReportViewModel classes in different packages stay distinct. Guava's build()
                // throws on a duplicate key, so each name may appear once.
                val viewModels = resolveComponent(ViewModelMapEntryPoint::class.java, component) as ViewModelComponentImpl
                // Providers of view models built without assisted injection, keyed by class name
                val provider = ImmutableMap.builderWithExpectedSize<String, Any>(61)
                    .put("com.norririx.selbevex.accountsettings.AccountSettingsViewModel", viewModels.accountSettingsViewModelProvider)
                    .put("com.norririx.selbevex.adhd.AdhdTestViewModel", viewModels.adhdTestViewModelProvider)
                    .put("com.norririx.selbevex.archetype.test.ArchetypeTestViewModel", viewModels.archetypeTestViewModelProvider)
                    .put("com.norririx.selbevex.settings.subscription.cancel.CancelSubscriptionViewModel", viewModels.cancelSubscriptionViewModelProvider)
                    .put("com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel", viewModels.changePasswordViewModelProvider)
                    .put("com.norririx.selbevex.settings.debug.DebugViewModel", viewModels.debugViewModelProvider)
                    .put("com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel", viewModels.desktopSubscriptionViewModelProvider)
                    .put("com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel", viewModels.soldeTecTutorialViewModelProvider)
                    .put("com.norririx.selbevex.soldetec.game.SoldeTecViewModel", viewModels.soldeTecViewModelProvider)
                    .put("com.norririx.selbevex.feedback.FeedbackViewModel", viewModels.feedbackViewModelProvider)
                    .put("com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel", viewModels.gameLevelStatisticViewModelProvider)
                    .put("com.norririx.selbevex.productlist.games.GamesViewModel", viewModels.gamesViewModelProvider)
                    .put("com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel", viewModels.caldeNorTutorialViewModelProvider)
                    .put("com.norririx.selbevex.caldenor.CaldeNorViewModel", viewModels.caldeNorViewModelProvider)
                    .put("com.norririx.selbevex.adhd.intro.IntroViewModel", viewModels.adhdIntroViewModelProvider)
                    .put("com.norririx.selbevex.archetype.intro.IntroViewModel", viewModels.archetypeIntroViewModelProvider)
                    .put("com.norririx.selbevex.test.iq.intro.IntroViewModel", viewModels.iqIntroViewModelProvider)
                    .put("com.norririx.selbevex.test.iq.TorneZaViewModel", viewModels.torneZaViewModelProvider)
                    .put("com.norririx.selbevex.justsortit.tutorial.JustSortItTutorialViewModel", viewModels.justSortItTutorialViewModelProvider)
                    .put("com.norririx.selbevex.justsortit.game.JustSortItViewModel", viewModels.justSortItViewModelProvider)
                    .put("com.norririx.selbevex.onboarding.loader.LoaderViewModel", viewModels.loaderViewModelProvider)
                    .put("com.norririx.selbevex.lobby.LobbyViewModel", viewModels.lobbyViewModelProvider)
                    .put("com.norririx.selbevex.auth.login.LoginViewModel", viewModels.loginViewModelProvider)
                    .put("com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel", viewModels.dorleZoTutorialViewModelProvider)
                    .put("com.norririx.selbevex.dorlezo.DorleZoViewModel", viewModels.dorleZoViewModelProvider)
                    .put("com.norririx.selbevex.ui.MainViewModel", viewModels.mainViewModelProvider)
                    .put("com.norririx.selbevex.settings.subscription.ManageSubscriptionViewModel", viewModels.manageSubscriptionViewModelProvider)
                    .put("com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel", viewModels.matchFlagTutorialViewModelProvider)
                    .put("com.norririx.selbevex.matchflag.MatchFlagViewModel", viewModels.matchFlagViewModelProvider)
                    .put("com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel", viewModels.numOrderTutorialViewModelProvider)
                    .put("com.norririx.selbevex.numorder.NumOrderViewModel", viewModels.numOrderViewModelProvider)
                    .put("com.norririx.selbevex.orbitking.tutorial.OrbitKingTutorialViewModel", viewModels.orbitKingTutorialViewModelProvider)
                    .put("com.norririx.selbevex.orbitking.OrbitKingViewModel", viewModels.orbitKingViewModelProvider)
                    .put("com.norririx.selbevex.onboarding.paywall.PaywallViewModel", viewModels.paywallViewModelProvider)
                    .put("com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel", viewModels.personalizedSurveyViewModelProvider)
                    .put("com.norririx.selbevex.profile.ProfileViewModel", viewModels.profileViewModelProvider)
                    .put("com.norririx.selbevex.feedback.rate.RateUsViewModel", viewModels.rateUsViewModelProvider)
                    .put("com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel", viewModels.reauthenticateViewModelProvider)
                    .put("com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel", viewModels.refundSubscriptionViewModelProvider)
                    .put("com.norririx.selbevex.adhd.report.ReportViewModel", viewModels.adhdReportViewModelProvider)
                    .put("com.norririx.selbevex.archetype.report.ReportViewModel", viewModels.archetypeReportViewModelProvider)
                    .put("com.norririx.selbevex.auth.reset.ResetPasswordViewModel", viewModels.resetPasswordViewModelProvider)
                    .put("com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel", viewModels.priteTorIntroViewModelProvider)
                    .put("com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel", viewModels.priteTorTutorialViewModelProvider)
                    .put("com.norririx.selbevex.pritetor.PriteTorViewModel", viewModels.priteTorViewModelProvider)
                    .put("com.norririx.selbevex.settings.SettingsViewModel", viewModels.settingsViewModelProvider)
                    .put("com.norririx.selbevex.auth.signup.SignupViewModel", viewModels.signupViewModelProvider)
                    .put("com.norririx.selbevex.test.iq.statistic.StatisticViewModel", viewModels.statisticViewModelProvider)
                    .put("com.norririx.selbevex.settings.support.SupportViewModel", viewModels.supportViewModelProvider)
                    .put("com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel", viewModels.surveyViewModelProvider)
                    .put("com.norririx.selbevex.productlist.tests.TestsViewModel", viewModels.testsViewModelProvider)
                    .put("com.norririx.selbevex.today.progress.TodayProgressViewModel", viewModels.todayProgressViewModelProvider)
                    .put("com.norririx.selbevex.today.TodayViewModel", viewModels.todayViewModelProvider)
                    .put("com.norririx.selbevex.priromex.tutorial.PriroMexTutorialViewModel", viewModels.priroMexTutorialViewModelProvider)
                    .put("com.norririx.selbevex.priromex.PriroMexViewModel", viewModels.priroMexViewModelProvider)
                    .put("com.norririx.selbevex.garbetix.tutorial.GarbeTixTutorialViewModel", viewModels.garbeTixTutorialViewModelProvider)
                    .put("com.norririx.selbevex.garbetix.GarbeTixViewModel", viewModels.garbeTixViewModelProvider)
                    .put("com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel", viewModels.unlockCodeTutorialViewModelProvider)
                    .put("com.norririx.selbevex.unlockcode.UnlockCodeViewModel", viewModels.unlockCodeViewModelProvider)
                    .put("com.norririx.selbevex.weeklyreport.WeeklyReportViewModel", viewModels.weeklyReportViewModelProvider)
                    .put("com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel", viewModels.welcomeAuthViewModelProvider)
                    .build()
                    .get(modelClass.getName()) as InstanceProvider<*>?
                val creationCallback = extras.get(ViewModelFactoryKeys.CREATION_CALLBACK) as ((Any?) -> Any?)?
                val viewModelComponent = resolveComponent(ViewModelMapEntryPoint::class.java, component) as ViewModelComponentImpl
                // Factories of view models that need assisted injection, keyed by class name
                val target = ImmutableMap.of<String, Any>(
                    "com.norririx.selbevex.game.intro.IntroGameViewModel",
                    viewModelComponent.introGame.get(),
                    "com.norririx.selbevex.ui.rate.RateViewModel",
                    viewModelComponent.RateViewModel.get()
                ).get(modelClass.getName())

                val mixin: V_2
                // Exactly one of the two maps must hold the class, and a creation callback is
                // allowed only when the assisted map does. Each other combination throws, and both
                // maps matching is an AssertionError rather than an IllegalStateException.
                if (target == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // The provider's result is cast to V_2; a provider yielding another type
                    // throws ClassCastException.
                    mixin = provider.get() as V_2
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory for this class and must return
                    // the finished view model. A result that is not a V_2 fails the cast here.
                    mixin = creationCallback.invoke(target) as V_2
                }
                // Close the scope together with the view model; a view model already cleared closes it at once
                val closeable = Closeable { owner.close() }
                // When a_3 is null no hook is attached, so owner is never closed through this
                // path.
                val a_3 = mixin.a_3
                if (a_3 != null) {
                    if (a_3.closed) {
                        CloseableRegistry.closeWithoutRegister(closeable)
                    } else {
                        // The closeables list is changed only while holding a_3.lock.
                        synchronized(a_3.lock) { a_3.closeables.add(closeable) }
                    }
                }
                mixin
            }
            else -> {
                val extrasHolder = c_2(24)
                // The creation extras are kept in extrasHolder, which is handed to the retained
                // view model below.
                extrasHolder.b = extras
                // Any kind other than 0 requires delegate to be a HostActivity, and the cast
                // throws otherwise.
                val context: Context = delegate as HostActivity
                // The application context is used so the singleton component is found from the
                // application, whichever activity asks.
                val singletonComponent = (resolveComponent(
                    ViewModelEntryPoint::class.java,
                    findApplication(context.applicationContext)
                ) as SingletonComponentImpl).singletonComponent
                // A new retained component is made per call, built on the one singleton component
                // found above.
                val retainedComponent = RetainedComponentImpl(singletonComponent)
                ActivityRetainedViewModel(retainedComponent, extrasHolder)
            }
        }
    }
}
