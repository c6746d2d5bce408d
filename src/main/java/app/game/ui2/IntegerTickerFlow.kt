/*
 * Emits startValue at once, then the next integer each second, ending after Int.MAX_VALUE.
 */
package app.game.ui2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

fun IntegerTickerFlow(startValue: Int): Flow<Int> = flow {
    for (i in startValue..Int.MAX_VALUE) {
        emit(i)
        delay(1.seconds)
    }
}
