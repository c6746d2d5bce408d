package app.flow.dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/** Just Sort It's seconds ticker, counted off the main thread. */
fun TickerFlowWrapper(ticks: Flow<Int>): Flow<Int> = ticks.flowOn(Dispatchers.Default)

/** Hands each second of [ticks] to [onTick], the hint timer of the game. */
fun HintFlow(ticks: Flow<Int>, onTick: suspend (Int) -> Unit): Flow<Int> = ticks.onEach(onTick)
