/*
 * Holds plugins in a copy-on-write list, so each iteration sees a snapshot.
 */
package analytics.pipeline

import java.util.concurrent.CopyOnWriteArrayList

internal class PluginRegistry {
    val plugins = CopyOnWriteArrayList<Plugin>()
}
