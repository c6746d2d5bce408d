package app.data

import analytics.pipeline.Plugin
import app.eventbus.EventBusEvent
import app.eventbus.EventBusHandler
import kotlinx.coroutines.launch

/**
 * Routes plugins implementing [EventBusEvent] through the event bus handler.
 * Non-event-bus plugins are ignored here.
 */
object EventRouter : (Plugin) -> Unit {
    override fun invoke(plugin: Plugin) {
        // Plugins that are not an EventBusEvent are skipped without launching anything.
        if (plugin is EventBusEvent) {
            val source = plugin.amplitude()
            val target = plugin.amplitude()
            // Launches in the scope of the first amplitude() result, using the context of the
            // second.
            source.scope.launch(target.context) {
                EventBusHandler(plugin)
            }
        }
    }
}
