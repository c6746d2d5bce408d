package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable lambda with the given composer. Code that holds a composer (decompiled
 * Compose, classes standing for composable lambdas) calls composables through this (README:
 * "Compose rules").
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer!!, 1)
}

/**
 * Runs a composable that returns a value (a measure policy, a remembered value, a painter) with
 * the given composer, for decompiled code that holds a composer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runComposableValue(composer: Composer?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer!!, 1)

/**
 * Hands a composable lambda made by composableLambdaInstance on as the composable function type
 * that its parameter takes. ComposableLambdaImpl implements every FunctionN, but Kotlin's checked
 * cast to a function type takes the first one (Function2) for its arity and refuses any other, so
 * such a lambda with a receiver or arguments goes through this unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asComposable(lambda: Any): T = lambda as T
