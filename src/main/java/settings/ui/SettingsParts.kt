package settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import common.TopBar
import app.feedback.events.TitledScreenContent
import app.passwords.PasswordSectionContent
import app.selbevex.ui.ScreenContentLambda
import app.ui3.UiUtils
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.currentComposer
import theme.AppColors

/** A settings page: the top bar with back, then [content] in a scrolling column. */
@Composable
fun SettingsPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.background).systemBarsPadding()) {
        TitledScreenContent(1, onBack, title)()
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), content = content)
    }
}

/** One clickable row of the settings list. */
@Composable
fun SettingsRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        color = AppColors.textPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )
    HorizontalDivider(color = AppColors.border)
}

/** A paragraph of a settings page. */
@Composable
fun SettingsText(text: String) {
    Text(text, Modifier.padding(vertical = 8.dp), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
}

/** The page's main action. */
@Composable
fun SettingsButton(text: String, onClick: () -> Unit) {
    Button(
        onClick,
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
    ) { Text(text) }
}

/**
 * The yes/no survey of the subscription pages: the question with both answers, and once one is
 * chosen, a thanks line instead.
 */
@Composable
fun YesNoSurvey(onYes: () -> Unit, onNo: () -> Unit) {
    // An answer (DialogActionLambda) hides the buttons and shows its own title and text.
    val title = rememberSaveable { mutableIntStateOf(R.string.survey_question) }
    val description = rememberSaveable { mutableIntStateOf(0) }
    val showActions = rememberSaveable { mutableStateOf(true) }
    Spacer(Modifier.padding(top = 16.dp))
    AnimatedContent(showActions.value, label = "survey") { shown ->
        if (shown) {
            // The first commit's survey: the title over "no" and "yes" (PasswordSectionContent).
            PasswordSectionContent(title, onNo, showActions, description, onYes).invoke(this, currentComposer, 0)
        } else {
            // The answer's title and text with the support address (ScreenContentLambda tag 1).
            val context = LocalContext.current
            ScreenContentLambda(title, 1, description, remember(context) { { UiUtils.sendSupportEmail(context, "") } })(this)
        }
    }
}
