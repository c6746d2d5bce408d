package app.events

// Branches 2 and 8 of EventCollector.emit: Compose foundation's stylus-handwriting trigger (API 34
// input method call) and kotlinx.coroutines' channel-flow send with its internal NULL symbol.
// Copies of served libraries' code; the served libraries are built. Left out of the build.

import android.os.Build
import android.view.View
import channels.ChannelScope
import host.ActivityHost
import host.Api34Impl
import sentinel.EmptyValue

class EventCollectorUnbuilt(val target: Any?, val cacheKey: Int) {
    suspend fun emit(value: Any?) {
        when (cacheKey) {
            2 -> {
                value as Unit
                target as ActivityHost
                // Below API 34 this value is dropped without effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Impl.handle(target.service(), target.view as View)
                }
            }

            8 -> {
                // null is sent as a placeholder value
                (target as ChannelScope).channel.send(value ?: EmptyValue.NULL)
            }
        }
    }
}
