package steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.R
import settings.ui.SettingsButton
import settings.ui.YesNoSurvey

/**
 * The actions at the end of the cancel-subscription page, as shared.SupportActions has them for
 * the refund page: the page's main action (first: ask the support team to cancel), then the "did
 * this answer your question" survey (second: yes, third: no).
 */
@Composable
fun CalendarItem(first: () -> Unit, second: () -> Unit, third: () -> Unit) {
    SettingsButton(stringResource(R.string.cancel_subscription_confirm), first)
    YesNoSurvey(second, third)
}
