/*
 * Handles a click offset in annotated text by taking the first string annotation covering that
 * offset and calling onClick when its item equals expected. Every kind runs the same check.
 */
package app.auth.events

import androidx.compose.ui.text.AnnotatedString

class TextClickChecker(
    private val text: AnnotatedString,
    private val expected: String,
    private val onClick: Function0<Unit>,
    private val kind: Int,

    ) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        when (kind) {
            0 -> {
                // Lấy đoạn văn bản được click
                val annotation = text.getStringAnnotations(offset, offset)
                    .firstOrNull()

                // Compares the item, not the tag. With no annotation the left side is null and
                // never matches, so nothing happens; a span with item "signup" and expected
                // "signup" fires onClick.
                if (annotation?.item == expected)
                    onClick.invoke()

            }

            1 -> {
                val annotation = text.getStringAnnotations(offset, offset)
                    .firstOrNull()
                if (annotation?.item == expected)
                    onClick.invoke()
            }

            2 -> {
                val annotation = text.getStringAnnotations(offset, offset)
                    .firstOrNull()
                if (annotation?.item == expected)
                    onClick.invoke()

            }

            else -> {
                val annotation = text.getStringAnnotations(offset, offset)
                    .firstOrNull()
                if (annotation?.item == expected)
                    onClick.invoke()
            }
        }
    }
}
