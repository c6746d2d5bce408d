package shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import settings.ui.SettingsRow
import settings.ui.YesNoSurvey
import theme.AppColors

/**
 * One paragraph of a help text; with a number ("1.") it is an item of a numbered list, indented by
 * indent.
 */
@Composable
fun ListParagraph(number: String? = null, text: String, indent: Dp = 0.dp) {
    Row(Modifier.fillMaxWidth().padding(start = indent, top = 4.dp, bottom = 4.dp)) {
        if (number != null) {
            Text(number, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
            androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
        }
        Text(text, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * A numbered list item whose text (textRes) ends with a link; tapping the link calls onLinkClick.
 */
@Composable
fun ListLinkParagraph(modifier: Modifier, number: String, textRes: Int, link: String, onLinkClick: () -> Unit) {
    val text = stringResource(textRes)
    val annotated = buildAnnotatedString {
        withStyle(SpanStyle(color = AppColors.textPrimary)) { append("$number $text ") }
        withStyle(SpanStyle(color = AppColors.linkColor, textDecoration = TextDecoration.Underline)) { append(link) }
    }
    ClickableText(
        annotated,
        modifier.fillMaxWidth().padding(vertical = 4.dp),
        style = MaterialTheme.typography.bodyLarge,
    ) { offset -> if (offset >= annotated.length - link.length) onLinkClick() }
}

/**
 * The actions at the end of a subscription help page: the page's main action (first) and the
 * "did this answer your question" survey (second: yes, third: no).
 */
@Composable
fun SupportActions(first: () -> Unit, second: () -> Unit, third: () -> Unit) {
    SettingsRow(stringResource(R.string.refund_how_it_works), first)
    YesNoSurvey(second, third)
}
