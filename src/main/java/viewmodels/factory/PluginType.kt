package viewmodels.factory

import com.norririx.selbevex.game.intro.IntroGameViewModel

/**
 * The assisted factory of [IntroGameViewModel] (binding 61): the caller gives the game's id, the
 * component of [provider] the rest.
 */
class PluginType(private val provider: ViewModelSwitchProvider) : IntroGameViewModel.Factory {
    override fun create(productId: String): IntroGameViewModel {
        val component = provider.singletonComponent
        return IntroGameViewModel(
            productId = productId,
            firebaseGameRepository = component.gameRepositoryProvider.get(),
            remoteConfig = component.remoteConfigRepositoryProvider.get(),
            analytic = component.levelEventTrackerProvider.get(),
            sessionRepository = component.placementStoreProvider.get(),
        )
    }
}
