/*
 * Runs as a suspend block: ignores its scope and asks the view model's repository to update world
 * rank.
 */
package app.selbevex.ui

import com.norririx.selbevex.lobby.LobbyViewModel
import kotlinx.coroutines.CoroutineScope

class LobbyLoadCoroutine(val viewModel: LobbyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.updateWorldRank()
    }
}
