/*
 * The contract for pipeline plugins. configure delegates to setup, and enrich returns the event
 * unchanged by default.
 */
package analytics.pipeline

import app.flow.dispatch.BaseEvent

interface Plugin {
    fun configure(amplitude: Amplitude) {
        setup(amplitude)
    }

    fun setup(amplitude: Amplitude)

    fun enrich(event: BaseEvent): BaseEvent? = event

    fun getType(): PluginType
}
