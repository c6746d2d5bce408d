/*
 * Runs the view model's six profile loads concurrently in the caller's scope and suspends until
 * they end.
 */
package app.profile

import com.norririx.selbevex.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts all profile loads concurrently and waits for every one to finish.
internal class ProfileLoadAllTask(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll resumes once all six finish, or throws on the first failure; the returned
        // values are discarded.
        listOf(
            scope.async { viewModel.loadUser() },
            scope.async { viewModel.refreshProgress() },
            scope.async { viewModel.refreshStats() },
            scope.async { viewModel.refreshLevel() },
            scope.async { viewModel.refreshScore() },
            scope.async { viewModel.refreshTime() },
        ).awaitAll()
    }
}
