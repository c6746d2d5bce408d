/*
 * The base for observe-type plugins: the type is fixed, and enrich always returns null.
 */
package analytics.pipeline

import app.flow.dispatch.BaseEvent

abstract class ObservePlugin : Plugin {
    final override fun getType(): PluginType = PluginType.Observe
    final override fun enrich(event: BaseEvent): BaseEvent? = null
}
