/*
 * Wraps a click handler so that after one click every further click is dropped for 300 ms, with
 * the lock kept in a BooleanRef that any instance built on the same ref also respects.
 */
package app.ui.components2

import kotlinx.coroutines.delay as k
import kotlinx.coroutines.launch as y
import kotlinx.coroutines.CoroutineScope as e_2
import kotlin.jvm.internal.Ref.BooleanRef as E_2

class DebouncedClick(
    val isClicked: E_2,
    val onClick: Function0<Unit>,
    val scope: e_2,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // further clicks are ignored until the flag is cleared 300 ms later
                if (!isClicked.element) {
                    // The flag is raised before onClick runs, so a click fired from inside the
                    // handler is already dropped.
                    isClicked.element = true
                    onClick()
                    scope.y {
                        k(300L)
                        isClicked.element = false
                    }
                }
            }
            else -> {
                if (!isClicked.element) {
                    isClicked.element = true
                    onClick()
                    scope.y {
                        k(300L)
                        isClicked.element = false
                    }
                }
            }
        }
    }
}
