package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/** Colours the first place where a part stands in a text, bold if asked. */
object TextHighlights {
    fun highlight(text: String, part: String, color: Color, bold: Boolean): AnnotatedString =
        highlightAnnotated(AnnotatedString(text), part, color, bold)

    fun highlightAnnotated(text: AnnotatedString, part: String, color: Color, bold: Boolean): AnnotatedString {
        val start = text.text.indexOf(part)
        if (start < 0 || part.isEmpty()) return text
        return buildAnnotatedString {
            append(text)
            addStyle(SpanStyle(color = color, fontWeight = if (bold) FontWeight.Bold else null), start, start + part.length)
        }
    }
}
