package app.compose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.archetype3.ArchetypeMapper
import app.selbevex.screens.FeedbackCard
import app.theme.ColorPalette
import app.ui.ActionButton
import app.ui.ActionUpdate
import com.norririx.selbevex.archetype.Archetype
import tutorial.StateCallbacks

/**
 * Shared screen pieces named by many screens. Each area adds the members its screens call.
 */
object ArchetypeScreens {

    /**
     * The email and password fields of the auth forms. Typing checks the email pattern and the
     * password length (StateCallbacks 2 and 1) and sets the two error flags.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun loginFields(
        email: MutableState<String>,
        password: MutableState<String>,
        invalidEmail: MutableState<Boolean>,
        invalidPassword: MutableState<Boolean>,
        showPassword: Boolean = true,
    ) {
        val onEmail = remember(email, invalidEmail) {
            StateCallbacks(email as MutableState<Any>, invalidEmail as MutableState<Any>, 2)
        }
        val onPassword = remember(password, invalidPassword) {
            StateCallbacks(password as MutableState<Any>, invalidPassword as MutableState<Any>, 1)
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = email.value,
                onValueChange = { onEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.email_hint)) },
                isError = invalidEmail.value,
                supportingText = if (invalidEmail.value) ({ Text(stringResource(R.string.invalid_email)) }) else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            if (showPassword) passwordField(password, invalidPassword, R.string.password_hint, { onPassword(it) })
        }
    }

    /** The same two fields, under the name the screen lambdas use. */
    @Composable
    fun showLoginForm(
        email: MutableState<String>,
        password: MutableState<String>,
        invalidEmail: MutableState<Boolean>,
        invalidPassword: MutableState<Boolean>,
    ) = loginFields(email, password, invalidEmail, invalidPassword)

    @Composable
    fun passwordField(
        password: MutableState<String>,
        invalid: MutableState<Boolean>,
        labelRes: Int,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value = password.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            label = { Text(stringResource(labelRes)) },
            isError = invalid.value,
            supportingText = if (invalid.value) ({ Text(stringResource(R.string.password_too_short)) }) else null,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
    }

    // The archetype report's sections (ArchetypeDetailContent).

    @Composable
    fun SmallSpacer() = Spacer(Modifier.height(8.dp))

    @Composable
    fun MediumSpacer() = Spacer(Modifier.height(12.dp))

    @Composable
    fun LargeSpacer() = Spacer(Modifier.height(24.dp))

    @Composable
    fun Headline(text: String, color: Color = ColorPalette.text) {
        Text(text, color = color, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(horizontal = 24.dp))
    }

    @Composable
    fun Paragraph(textId: Int) = RichParagraph(AnnotatedString(stringResource(textId)))

    @Composable
    fun RichParagraph(text: AnnotatedString) {
        Text(text, color = ColorPalette.secondaryText, modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp))
    }

    @Composable
    fun SectionImage(drawableId: Int) {
        Image(painterResource(drawableId), null, Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 24.dp, vertical = 8.dp))
    }

    @Composable
    fun LabeledParagraph(labelId: Int, textId: Int) {
        Text(stringResource(labelId), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp))
        Paragraph(textId)
    }

    /** A titled list, with an optional line under the title. */
    @Composable
    fun BulletSection(titleId: Int, subtitleId: Int? = null, itemIds: List<Int>) {
        MediumSpacer()
        Text(stringResource(titleId), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp))
        subtitleId?.let { Paragraph(it) }
        itemIds.forEach { RichParagraph(AnnotatedString("\u2022 " + stringResource(it))) }
    }

    @Composable
    fun SectionDivider() {
        HorizontalDivider(Modifier.padding(horizontal = 24.dp, vertical = 12.dp), color = ColorPalette.DividerColor)
    }

    /** The two archetypes closest to the top one; tapping one opens its dialog. */
    @Composable
    fun StrengthsSection(archetypePair: Pair<Archetype, Archetype>) {
        var shown by remember { mutableStateOf<Archetype?>(null) }
        Text(stringResource(R.string.archetype_runners_up), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp))
        listOf(archetypePair.first, archetypePair.second).forEach { archetype ->
            TextButton(onClick = { shown = archetype }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(archetype.localizedName(), color = ColorPalette.secondaryAccent)
            }
        }
        shown?.let { ArchetypeDialog(it) { shown = null } }
    }

    /** One archetype's name and summary over the report. */
    @Composable
    fun ArchetypeDialog(archetype: Archetype, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.archetype_dialog_close)) } },
            title = { Text(archetype.localizedName()) },
            text = { Text(stringResource(summaries[ArchetypeMapper.forArchetype(archetype).variant])) },
        )
    }

    /** The feedback card and the report's two actions: back home and take the test again. */
    @Composable
    fun ActionButtons(isExpanded: Boolean, primaryAction: () -> Unit, secondaryAction: () -> Unit, onDismiss: () -> Unit) {
        FeedbackCard(Modifier.padding(horizontal = 24.dp), headlineId = app.quiz.ArchetypeTestFeature, onLeaveFeedback = onDismiss, isDialog = isExpanded)
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActionButton(R.string.adhd_result_action_return_home, primaryAction, Modifier.weight(1f))
            ActionButton(R.string.archetype_retake, secondaryAction, Modifier.weight(1f))
        }
        LargeSpacer()
    }

    private val summaries = listOf(
        R.string.archetype_caregiver_summary, R.string.archetype_everyman_summary, R.string.archetype_creator_summary,
        R.string.archetype_explorer_summary, R.string.archetype_hero_summary, R.string.archetype_innocent_summary,
        R.string.archetype_jester_summary, R.string.archetype_lover_summary, R.string.archetype_magician_summary,
        R.string.archetype_rebel_summary, R.string.archetype_ruler_summary, R.string.archetype_sage_summary,
    )
}
