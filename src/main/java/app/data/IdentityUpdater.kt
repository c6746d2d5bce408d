/*
 * Once the manager's job reports ready, rewrites the stored identity record with the given name
 * and the current id; otherwise it writes nothing.
 */
package app.data

import app.identity.IdentityChangeType
import app.identity.IdentityRecord
import h3.d_2

class IdentityUpdater(private val manager: d_2, private val identityName: String) {

    suspend fun update() {
        if (!manager.job.awaitReady()) return

        val store = manager.identityState()
        val editor = store.editor
        val current = editor.read()

        val updated = IdentityRecord(identityName, current.id)
        editor.write(updated, IdentityChangeType.Updated)
    }
}
