package viewmodels.factory

import com.norririx.selbevex.ui.rate.RateViewModel

/**
 * The assisted factory of [RateViewModel] (binding 62): the caller gives the product's id, the
 * component of [provider] the rest.
 */
class ViewModelFactoryProvider(private val provider: ViewModelSwitchProvider) {
    fun create(productId: String) = RateViewModel(
        feedbackRepository = provider.singletonComponent.feedbackRepositoryProvider.get(),
        productId = productId,
    )
}
