/*
 * Builds a callback that sends value for kind 0, otherwise value + 1.
 */
package app.motion

fun RatingCallback(
    value: Int,
    kind: Int,
    onEvent: (Int) -> Unit,
): () -> Unit = {
    when (kind) {
        0 -> {
            onEvent(value)
        }
        else -> {
            onEvent(value + 1)
        }
    }
}
