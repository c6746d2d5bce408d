package ui.playground

import androidx.compose.runtime.State

/** Returns a check that is true while the animated value is above zero. */
internal fun isPositive(animatedValue: State<Float>): () -> Boolean = { animatedValue.value > 0f }
