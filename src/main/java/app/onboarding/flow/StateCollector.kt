/*
 * Handles one press-and-release gesture in a pointer-input scope: it consumes the first down
 * event, launches coroutines at each stage, and reports the release position only when the pointer
 * lifts rather than being cancelled.
 */
package app.onboarding.flow

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import slots.ContentSlot

private suspend fun AwaitPointerEventScope.phasePulse(
    scope: CoroutineScope,
    context: ContentSlot,
    onResult: (Offset) -> Unit,
    repository: Repository
) {

    scope.launch { DailyGamesStore(repository) }

    val loadState = awaitFirstDown()

    // Consuming the down event keeps other gesture handlers from also reacting to it.
    loadState.consume()

    // The sentinel instance means no press callback was supplied
    if (context !== NoPressGesture) {
        // Launched before waiting for release, so it runs while the pointer is still down.
        scope.launch { segment(context, repository, loadState) }
    }

    val intSize =
            waitForUpOrCancellation(
                    PointerEventPass.Main
            )

    // A null result means the gesture was cancelled, so onResult is never called in that case.
    if (intSize == null) {
        scope.launch { CheckLocalUserContinuation(repository) }
    } else {
        intSize.consume()
        scope.launch { FetchUserContinuation(repository) }
        onResult(intSize.position)
    }
}
