package home

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norririx.selbevex.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import viewmodels.factory.ProviderComponent

/** The app as it starts: MainActivity, the application's component and its view model factory. */
class App {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val component: ProviderComponent =
        (activity.application as GeneratedComponentManager<*>).generatedComponent() as ProviderComponent

    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(activity)[T::class.java]

    /** Runs a suspend call against the repositories. */
    fun <T> call(block: suspend () -> T): T = runBlocking { block() }
}

/** Lets the main looper and the IO work run until [done] holds, for at most five seconds. */
fun eventually(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/** Collects a view model's one-off events; started before they are sent, as the screens do. */
fun <T> Flow<T>.record(): MutableList<T> {
    val seen = mutableListOf<T>()
    CoroutineScope(Dispatchers.Unconfined).launch { collect { seen += it } }
    return seen
}
