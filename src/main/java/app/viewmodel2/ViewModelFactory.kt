/*
 * Builds view models for a ViewModelProvider in one of two ways. With kind 0 it assembles a new
 * view-model component from a ComponentHolder's singleton and retained components plus a
 * SavedStateHandle. It then resolves the requested class by its full name, either through a map of
 * plain providers or through a map of assisted factories paired with a creation callback taken
 * from CreationExtras. With any other kind it ignores the requested class and returns an
 * ActivityRetainedViewModel around a new retained component built on the application's singleton
 * component. Both companion maps are rebuilt on every call, and the factory keeps no state between
 * calls.
 */
package app.viewmodel2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.collect.ImmutableMap
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider
import app.di.ActivityRetainedViewModel
import di.ViewModelEntryPoint
import holder.ComponentHolder
import java.io.Closeable
import provider.RetainedProvider
import viewmodels.factory.ProviderComponent

/**
 * Kind 0 builds view models from a fresh view-model component; any other kind
 * builds the view model that holds the retained component for an activity.
 */
class ViewModelFactory(@JvmField val delegate: Any, @JvmField val kind: Int) : ViewModelProvider.Factory {

    /**
     * Erasure makes the cast to T unchecked, so a result of the wrong class is not caught here.
     * With a kind other than 0 the result is always an ActivityRetainedViewModel, whatever
     * modelClass asks for, and any mismatch fails only where the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = a(modelClass, extras) as T

    /**
     * The branch depends only on kind. Each call builds new components, so two calls for the same
     * class give two separate view models.
     */
    fun a(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        return when (kind) {
            0 -> {
                // This lifecycle is made per view model, so each view model fires its own cleared
                // event through the closeable attached below.
                val owner = RetainedLifecycleImpl()
                // A delegate of another type throws ClassCastException here. The holder's two
                // components are also cast to the concrete types the component constructor needs,
                // and those casts throw the same way.
                val holder = delegate as ComponentHolder
                // The androidx helper needs the saved-state registry owner key and the view model
                // store owner key in extras and throws IllegalArgumentException without them, so
                // kind 0 only works with extras that carry both.
                val savedStateHandle = extras.createSavedStateHandle()
                // A new component on each call means objects scoped to the view-model component
                // are never shared between two view models, while the singleton and retained
                // parents passed in are shared.
                val component = ViewModelComponentImpl(
                    holder.singletonComponent as ProviderComponent,
                    holder.retainedComponent as RetainedComponentImpl,
                    savedStateHandle
                )
                // The entry point lookup casts the component, and the result is cast again to
                // ViewModelComponentImpl so the provider fields read in the companion are
                // reachable. The same lookup is repeated for the assisted map below.
                val viewModels = EntryPoints.get(component, ViewModelMapEntryPoint::class.java) as ViewModelComponentImpl
                // The key is the full class name from getName(). A class that is not in the map
                // yields null rather than throwing, and the null is judged together with the
                // assisted lookup below.
                val provider = viewModelProviders(viewModels)
                    .get(modelClass.getName()) as Provider<*>?
                val creationCallback = extras.get(HiltViewModelFactory.CREATION_CALLBACK_KEY) as ((Any?) -> Any?)?
                val viewModelComponent = EntryPoints.get(component, ViewModelMapEntryPoint::class.java) as ViewModelComponentImpl
                // Building the assisted map calls get() on both assisted factory providers on
                // every kind 0 create, whatever class is requested.
                val target = assistedFactories(viewModelComponent).get(modelClass.getName())

                val mixin: ViewModel
                // There are five outcomes. No assisted factory and no callback uses the plain
                // provider. An assisted factory plus a callback builds through the callback. A
                // callback without an assisted factory, a class in both maps, an assisted class
                // without a callback, or a class in neither map all throw. For example, a class
                // found only in the assisted map, with a callback in extras, takes the else
                // branch.
                if (target == null) {
                    // A callback only makes sense for assisted classes, so a callback passed for a
                    // plain class is rejected rather than ignored.
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    // Reached when the class appears in neither map, for example a view model
                    // missing from the 61 plain entries.
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // The provider's result is cast to ViewModel; a provider yielding another type
                    // throws ClassCastException.
                    mixin = provider.get() as ViewModel
                } else {
                    // Each class may sit in only one map. Finding it in both means the two
                    // bindings disagree, and that is reported as AssertionError rather than
                    // IllegalStateException.
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    // An assisted class cannot be built from its factory alone, because its extra
                    // arguments come only from the caller's callback.
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory for this class and must return
                    // the finished view model. A result that is not a ViewModel fails the cast here.
                    mixin = creationCallback.invoke(target) as ViewModel
                }
                // Close the scope together with the view model; a view model already cleared closes it at once
                val closeable = Closeable { owner.dispatchOnCleared() }
                mixin.addCloseable(closeable)
                mixin
            }
            else -> {
                // The extras are stored on the holder before it is handed to the retained view
                // model.
                val extrasHolder = RetainedProvider()
                extrasHolder.extras = extras
                // Any kind other than 0 requires delegate to be a ComponentActivity, and the cast
                // throws otherwise.
                val context: Context = delegate as ComponentActivity
                val singletonComponent = EntryPoints.get(
                    Contexts.getApplication(context.applicationContext),
                    ViewModelEntryPoint::class.java,
                ) as ProviderComponent
                // A new retained component is built on every call, with the application's
                // singleton component as its parent.
                val retainedComponent = RetainedComponentImpl(singletonComponent)
                // The requested modelClass is not consulted on this path. This view model is
                // returned for any class asked for.
                ActivityRetainedViewModel(retainedComponent, extrasHolder)
            }
        }
    }

    /**
     * Both maps are keyed by full class name. Classes that share a simple name, such as the three
     * IntroViewModel entries and the two ReportViewModel entries in different packages, therefore
     * stay distinct. The plain map holds 61 providers and sizes its builder to match. Guava's
     * builder and ImmutableMap.of reject duplicate keys, so repeating a name throws when the map
     * is built. A new view model must go into exactly one of the two maps, because create rejects
     * a class found in both.
     */
    companion object {
        // Providers of view models built without assisted injection, keyed by class name
        fun viewModelProviders(viewModels: ViewModelComponentImpl): Map<String, Any> = ImmutableMap.builderWithExpectedSize<String, Any>(61)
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

        // Factories of view models that need assisted injection, keyed by class name
        fun assistedFactories(viewModelComponent: ViewModelComponentImpl): Map<String, Any> = ImmutableMap.of<String, Any>(
            "com.norririx.selbevex.game.intro.IntroGameViewModel",
            viewModelComponent.introGame.get(),
            "com.norririx.selbevex.ui.rate.RateViewModel",
            viewModelComponent.RateViewModel.get()
        )
    }
}
