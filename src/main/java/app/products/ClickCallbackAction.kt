/*
 * Wraps a no-argument callback as a Function0; every kind value, 0 through 12 or any other, ends
 * in the same single call to callback.
 */
package app.products

class ClickCallbackAction(
    private val callback: () -> Unit,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // kind picks no different behaviour: whichever branch matches, callback runs exactly once
        // per invoke.
        when (kind) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            2 -> callback.invoke()
            3 -> callback.invoke()
            4 -> callback.invoke()
            5 -> callback.invoke()
            6 -> callback.invoke()
            7 -> callback.invoke()
            8 -> callback.invoke()
            9 -> callback.invoke()
            10 -> callback.invoke()
            11 -> callback.invoke()
            12 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
