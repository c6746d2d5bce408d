package app.events5

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

/**
 * Callers wait on connectedLatch and then read binder. The latch opens only once, whichever
 * callback comes first.
 */
class BinderConnection : ServiceConnection {
    // this latch is released once the service is connected or binds to null.
    val connectedLatch = CountDownLatch(1)

    // this binder will be null until the service is connected.
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    /**
     * Leaves binder and latch untouched.
     */
    override fun onServiceDisconnected(name: ComponentName) {}

    /**
     * Waiters are released while binder is still null, so they must check for null.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
