/*
 * Copies a stored preference flag into the repository's loading state once.
 */
package app.sync

class StatusUpdater(private val repository: BillingRepository) {

    suspend fun update() {
        repository.loading.value = repository.dataStoreManager.isDifficultInfoShown()
    }
}
