/*
 * Waits one second, then zeroes score.plus, keeping the rest of the state.
 */
package app.levels

import com.norririx.selbevex.caldenor.CaldeNorViewModel
import kotlinx.coroutines.flow.update

suspend fun CaldeNorViewModel.resetProgressCoroutine() {
    delayOneSecond()
    _state.update { it.copy(score = it.score.copy(plus = 0L)) }
}
