/*
 * Holds a provider for each view model class, plus two assisted factories, for one view model
 * scope. Each is a ViewModelSwitchProvider built from the application component, this component
 * and a distinct index from 0 to 62. Hilt's view model factory reads getHiltViewModelMap and
 * getHiltViewModelAssistedMap. Both pass this component to ViewModelFactory, which collects the
 * providers, and LazyClassKeyMap then keys them by class. ActivityComponentImpl builds a new
 * instance with an empty SavedStateHandle every time its getViewModelKeys runs, only to read the
 * key sets, so this constructor runs on each of those calls as well.
 */
package component

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel2.ViewModelFactory
import app.viewmodel2.ViewModelMapEntryPoint
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import viewmodels.factory.ProviderComponent
import viewmodels.factory.ViewModelSwitchProvider

/**
 * The component of one view model: its saved state handle and a provider per view model class,
 * each building a new instance through the [ViewModelSwitchProvider] case of the same number.
 */
class ViewModelComponentImpl(
    val singletonComponent: ProviderComponent,
    val retainedComponent: RetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, ViewModelMapEntryPoint,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The index is the only thing that tells these providers apart. Two fields with the same
     * number would reach the same case, so a new view model needs a number that is not yet in use;
     * 62 is the highest so far.
     */
    val accountSettingsViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 0)
    val adhdTestViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 1)
    val archetypeTestViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 2)
    val cancelSubscriptionViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 3)
    val changePasswordViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 4)
    val debugViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 5)
    val desktopSubscriptionViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 6)
    val soldeTecTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 7)
    /**
     * Hilt's factory is asked for a view model only when the owner's ViewModelStore has none under
     * that key. These providers therefore run once per store entry, not on every lookup from the
     * screen.
     */
    val soldeTecViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 8)
    val feedbackViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 9)
    val gameLevelStatisticViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 10)
    val gamesViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 11)
    val caldeNorTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 12)
    val caldeNorViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 13)
    val adhdIntroViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 14)
    val archetypeIntroViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 15)
    val iqIntroViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 16)
    val torneZaViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 17)
    val justSortItTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 18)
    val justSortItViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 19)
    val loaderViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 20)
    val lobbyViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 21)
    val loginViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 22)
    val dorleZoTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 23)
    val dorleZoViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 24)
    /**
     * Kotlin initialises these fields from top to bottom inside the constructor. When a provider
     * receives this, every provider field declared after it is still null; only the three
     * constructor properties are already set.
     */
    val mainViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 25)
    val manageSubscriptionViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 26)
    val matchFlagTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 27)
    val matchFlagViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 28)
    val numOrderTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 29)
    val numOrderViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 30)
    val orbitKingTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 31)
    val orbitKingViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 32)
    val paywallViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 33)
    val personalizedSurveyViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 34)
    val profileViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 35)
    val rateUsViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 36)
    val reauthenticateViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 37)
    val refundSubscriptionViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 38)
    val adhdReportViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 39)
    val archetypeReportViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 40)
    val resetPasswordViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 41)
    val priteTorIntroViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 42)
    val priteTorTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 43)
    val priteTorViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 44)
    val settingsViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 45)
    val signupViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 46)
    val statisticViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 47)
    val supportViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 48)
    val surveyViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 49)
    val testsViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 50)
    val todayProgressViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 51)
    val todayViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 52)
    val priroMexTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 53)
    val priroMexViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 54)
    val garbeTixTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 55)
    val garbeTixViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 56)
    val unlockCodeTutorialViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 57)
    val unlockCodeViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 58)
    val weeklyReportViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 59)
    /**
     * The plain view model providers run from 0 to 60 with no gaps. The two fields below carry the
     * numbering on for the assisted factories.
     */
    val welcomeAuthViewModelProvider: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 60)

    /** Assisted factories: IntroGameViewModel.Factory and RateViewModel.Factory. */
    val introGame: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 61)
    val RateViewModel: Provider<Any> = ViewModelSwitchProvider(singletonComponent, this, 62)

    /**
     * ViewModelFactory returns its providers under String keys;
     * ActivityComponentImpl.viewModelKeys gathers those keys into a Set<String>. The cast only
     * retypes the values, and because generics are erased, nothing is checked when it runs.
     * LazyClassKeyMap.of then turns the class-name keys into the Class-keyed map that Hilt looks
     * up.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        LazyClassKeyMap.of(ViewModelFactory.viewModelProviders(this) as Map<String, javax.inject.Provider<ViewModel>>)

    /**
     * The assisted factories take the same path as the plain providers. ActivityComponentImpl
     * joins these keys with the plain ones and maps each of them to true for getViewModelKeys.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        LazyClassKeyMap.of(ViewModelFactory.assistedFactories(this))
}
