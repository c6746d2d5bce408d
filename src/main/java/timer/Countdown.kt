package timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts down once a second from [seconds]: emits seconds - 1 down to 0, then -1 when the time
 * has run out, and completes.
 */
fun countdown(seconds: Int): Flow<Int> = flow {
    var left = seconds
    while (left >= 0) {
        delay(1000L)
        left -= 1
        emit(left)
    }
}
