package app.host

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * The connectivity effect of the main content (kind 13): while it is in composition, [state]
 * follows whether the default network is available.
 */
class DisposableEffectLambda(
    private val kind: Int,
    private val manager: ConnectivityManager?,
    private val state: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.value = true
            }

            override fun onLost(network: Network) {
                state.value = false
            }
        }
        manager?.registerDefaultNetworkCallback(callback)
        return scope.onDispose { manager?.unregisterNetworkCallback(callback) }
    }
}
