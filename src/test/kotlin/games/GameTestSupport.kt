package games

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run until [condition] holds, for at most 30 seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
