package app.ui.components2

import V8.k
import V8.y
import a9.e_2
import kotlin.jvm.internal.E_2

class DebouncedClick(
    val isClicked: E_2,
    val onClick: Function0<Unit>,
    val scope: e_2,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Both branches run the same debounce.
        when (kind) {
            0 -> {
                // further clicks are ignored until the flag is cleared 300 ms later
                if (!isClicked.a) {
                    // The flag is set before onClick runs, so a click fired from inside onClick is
                    // also ignored.
                    isClicked.a = true
                    onClick()
                    scope.y {
                        k(300L)
                        isClicked.a = false
                    }
                }
            }
            else -> {
                if (!isClicked.a) {
                    isClicked.a = true
                    onClick()
                    scope.y {
                        k(300L)
                        isClicked.a = false
                    }
                }
            }
        }
    }
}
