package app.auth.events

import L0.f_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class TextClickChecker(
    private val text: f_2,
    private val expected: String,
    private val onClick: Function0<Unit>,
    private val kind: Int,

    ) : Function1<Int, Unit> {
    /**
     * Every kind runs the same check. The first annotation at the clicked offset fires onClick
     * only when its d equals expected, and an offset with no annotation does nothing.
     */
    override fun invoke(offset: Int) {
        when (kind) {
            0 -> {
                // Lấy đoạn văn bản được click
                val annotation = text.c(offset, offset)
                    .firstOrNull()

                if (annotation?.d == expected)
                    onClick.invoke()

            }

            1 -> {
                val annotation = text.c(offset, offset)
                    .firstOrNull()
                if (annotation?.d == expected)
                    onClick.invoke()
            }

            2 -> {
                val annotation = text.c(offset, offset)
                    .firstOrNull()
                if (annotation?.d == expected)
                    onClick.invoke()

            }

            else -> {
                val annotation = text.c(offset, offset)
                    .firstOrNull()
                if (annotation?.d == expected)
                    onClick.invoke()
            }
        }
    }
}
