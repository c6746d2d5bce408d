package onboarding

import viewmodels.factory.ProviderComponent

/** Test code alone may make the billing stand-in paid: it hands the manager a bought subscription. */
fun setPaid(component: ProviderComponent) {
    val manager = component.billingRepositoryProvider.get().client
    val field = manager.javaClass.getDeclaredField("purchases").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val purchases = field.get(manager) as kotlinx.coroutines.flow.MutableStateFlow<List<com.android.billingclient.api.Purchase>>
    purchases.value = listOf(
        com.android.billingclient.api.Purchase("""{"productId":"premium_yearly","purchaseState":1,"purchaseToken":"t"}""", "")
    )
}
