/*
 * Configures the manager from its configuration: selects both brushes for the target, builds one
 * identity request, resolves the manager's identity from it and passes that same request to
 * d_2.attachIdentity for the target.
 */
package app.data

import app.identity.IdentityRequest
import h3.d_2

class SessionConfigurator(
    private val manager: d_2,
    private val target: d_2,
) {
    suspend fun configure(): Boolean {
        val configuration = manager.configuration
        manager.brush = configuration.brushFactory.brushFor(target)
        manager.secondaryBrush = configuration.secondaryBrushFactory.brushFor(target)

        val file = configuration.storageFile()
        val callback = configuration.messageHandler.callbackFor(manager)
        val resolver = configuration.identityResolver

        val request = IdentityRequest(
            apiKey = configuration.apiKey,
            appName = configuration.appName,
            provider = resolver,
            storageFile = file,
            identityPath = "identity",
            callback = callback,
        )

        manager.identity = resolver.resolve(request)
        d_2.attachIdentity(target, request)

        // Returns true whenever the steps above complete; any exception they throw propagates
        // instead.
        return true
    }
}
