package onboarding

import android.os.Looper
import com.norririx.selbevex.SelbevexApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodels.factory.ProviderComponent

/** The app's own component, with the remote config defaults loaded as at start. */
fun appComponent(): ProviderComponent {
    val component = (RuntimeEnvironment.getApplication() as SelbevexApp).generatedComponent() as ProviderComponent
    onMain { component.remoteConfigRepositoryProvider.get().fetch(forceFetch = true) }
    return component
}

/** Runs [block] off the main thread while the main looper runs, as the app's coroutines do. */
fun <T> onMain(timeoutMs: Long = 30_000, block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async(block = block)
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}

/** Lets the main looper run until [done] holds. */
fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(done()) { "timed out" }
}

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
