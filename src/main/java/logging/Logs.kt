package logging

/**
 * Gives access to the shared [Logger].
 */
object Logs {
    val logger = Logger
}
