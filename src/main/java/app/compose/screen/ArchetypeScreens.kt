/*
 * Collects composables that several screens call: the digit pad and its keys, the rating line of
 * the level statistics page, the email and password fields of the auth forms, a numbered list for
 * test intros, and the building blocks of the archetype report. ThrottledKey keys do nothing in
 * their click callback. Each feeds its presses to a MutableInteractionSource, and a toggle
 * collector of the key's kind watches it and runs the action. Archetype summaries are looked up in
 * summaries by ArchetypeMapper's variant, so that list's order has to follow the variants. Many
 * pieces pad themselves 24 dp horizontally so they line up in one column.
 */
package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import app.motion.TextButtonContent
import app.motion.primaryToggleCollector
import app.motion.secondaryToggleCollector
import app.motion.tertiaryToggleCollector
import app.state.LastTimeState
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
     * Unlock Code's digit keys (NumbersScreenContent), three a row; a key sends its digit to
     * onEvent. focused, highlighted and pressed mark the whole pad (the tutorial's hand).
     */
    @Composable
    fun NumberGrid(
        modifier: Modifier,
        values: List<Int>,
        enabled: Boolean,
        focused: Boolean,
        highlighted: Boolean,
        pressed: Boolean,
        onEvent: (Any?) -> Unit,
    ) {
        // The whole pad fades to 0.8 alpha when any one of focused, highlighted or pressed is set;
        // no single key is marked on its own.
        Column(modifier.alpha(if (highlighted || pressed || focused) 0.8f else 1f)) {
            // chunked(3) splits the digits into rows of three, with a shorter last row when the
            // count is not a multiple of three: ten digits give rows of 3, 3, 3 and 1.
            values.chunked(3).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Each key has weight 1 in its row, so a short last row's keys share the full
                    // width and a lone key spans it. The trailing () calls what TextButtonContent
                    // returns, and the key sends its Int digit to onEvent.
                    row.forEach { digit ->
                        TextButtonContent(0, digit.toString(), enabled, Modifier.weight(1f)) { onEvent(digit) }()
                    }
                }
            }
        }
    }

    /** A digit key: acts on release, at most once in 100 ms (primaryToggleCollector). */
    @Composable
    fun showSelectableTile(shape: Modifier, state: String, select: Boolean, onClick: () -> Unit) {
        // Kind 0 sends this key's presses to primaryToggleCollector.
        ThrottledKey(shape, state, select, onClick, Color(0xFF3949AB), 0)
    }

    /** An action key of the pad: acts on release, at most once in 300 ms (secondaryToggleCollector). */
    @Composable
    fun showOptionButton(shape: Modifier, state: String, select: Boolean, onClick: () -> Unit) {
        // The same key as a digit tile, but with kind 1, so its presses go to
        // secondaryToggleCollector, and with a different fill colour.
        ThrottledKey(shape, state, select, onClick, Color(0xFF546E7A), 1)
    }

    /**
     * Two choice keys (GameScreenWrapper kind 0), shown while isVisible: a tap on the first runs
     * onPrimary then payload, on the second onSecondary then onAction (tertiaryToggleCollector).
     */
    @Composable
    fun showChoiceButtons(
        isEnabled: Boolean,
        isVisible: Boolean,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        payload: () -> Unit,
        onAction: () -> Unit,
    ) {
        // While hidden, nothing is drawn, so both keys leave composition and their remembered
        // state starts fresh when they are shown again.
        if (!isVisible) return
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // A tap runs onPrimary and then payload, in that order. An exception from onPrimary
            // keeps payload from running.
            ThrottledKey(Modifier.weight(1f), "1", isEnabled, { onPrimary(); payload() }, Color(0xFF546E7A), 2)
            // The second key runs onSecondary and then onAction. Both keys use kind 2, which goes
            // to tertiaryToggleCollector.
            ThrottledKey(Modifier.weight(1f), "2", isEnabled, { onSecondary(); onAction() }, Color(0xFF546E7A), 2)
        }
    }

    /** One key whose presses go through the throttled toggle collector of its kind (0, 1 or 2). */
    @Composable
    private fun ThrottledKey(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit, color: Color, kind: Int) {
        // Each key keeps one interaction source across recompositions. clickable writes press
        // events into it, and the collector reads them.
        val source = remember { MutableInteractionSource() }
        // The collector is handed this flag for the pressed look, and the background below reads
        // it to draw the fill at 0.6 alpha.
        val pressedState = remember { mutableStateOf(false) }
        // The time of the last accepted click is remembered here, so the collector's throttle
        // interval holds across recompositions.
        val lastClick = remember { LastTimeState() }
        // rememberUpdatedState lets the long-running effect call the newest onClick, without
        // restarting when the caller passes a new lambda.
        val action by rememberUpdatedState(onClick)
        // The effect restarts when the source or enabled changes, so the running collector always
        // has the current enabled flag.
        LaunchedEffect(source, enabled) {
            // kind picks the collector: 0 primary, 1 secondary, and any other value tertiary.
            when (kind) {
                0 -> primaryToggleCollector(source.interactions, enabled, { action() }, pressedState, lastClick)
                1 -> secondaryToggleCollector(source.interactions, enabled, { action() }, pressedState, lastClick)
                else -> tertiaryToggleCollector(source.interactions, enabled, { action() }, pressedState, lastClick)
            }
        }
        // A disabled key fades to 0.4 alpha and ignores clicks; a pressed key dims its fill to 0.6
        // alpha.
        Box(
            modifier
                .padding(4.dp)
                .height(56.dp)
                .alpha(if (enabled) 1f else 0.4f)
                .background(if (pressedState.value) color.copy(alpha = 0.6f) else color, RoundedCornerShape(12.dp))
                // The press itself only feeds the interactions; the collector acts on its release.
                .clickable(interactionSource = source, indication = null, enabled = enabled) {},
            contentAlignment = Alignment.Center,
        ) {
            Text(text, color = Color.White)
        }
    }

    /**
     * The level statistics page's rating line (app/game/ui/RateStatusWrapper kind 0): thanks once
     * the game is liked, else the question with a button that sends DetailsClicked (the page then
     * opens the feedback form).
     */
    @Composable
    fun RateAndStatusCard(rateStatus: rating.RateStatus?, onEvent: (Any?) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            // Only Liked shows the thanks line; null and any other status show the question with
            // its button.
            if (rateStatus == rating.Liked) {
                Text(stringResource(R.string.rate_thanks), color = ColorPalette.secondaryText)
            } else {
                Text(stringResource(R.string.rate_game_title), color = ColorPalette.secondaryText)
                // The button only sends DetailsClicked; the page that handles the event opens the
                // feedback form.
                TextButton(onClick = { onEvent(app.stats.GameLevelStatisticEvent.DetailsClicked) }) {
                    Text(stringResource(R.string.rate_leave_feedback))
                }
            }
        }
    }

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
        // Keyed by the two states, the validator is rebuilt only when a different MutableState
        // object is passed in, not on each keystroke.
        val onEmail = remember(email, invalidEmail) {
            // StateCallbacks takes MutableState<Any>, and the unchecked casts let both the String
            // and the Boolean state go to it; kind 2 is the email check.
            StateCallbacks(email as MutableState<Any>, invalidEmail as MutableState<Any>, 2)
        }
        val onPassword = remember(password, invalidPassword) {
            // Kind 1 is the password length check, which writes invalidPassword.
            StateCallbacks(password as MutableState<Any>, invalidPassword as MutableState<Any>, 1)
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The error line shows under the field only while invalidEmail is true; a null
            // supportingText leaves no supporting line.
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
            // With showPassword false only the email field is drawn, and the password states are
            // never read or written.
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

    /**
     * A masked password field. The caller's onValueChange alone handles typing, so this field
     * never writes password itself.
     */
    @Composable
    fun passwordField(
        password: MutableState<String>,
        invalid: MutableState<Boolean>,
        labelRes: Int,
        onValueChange: (String) -> Unit,
    ) {
        // The error text is always password_too_short, whatever label resource is passed.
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

    /** A heading over numbered title / description pairs (the test intros' "how it runs"). */
    @Composable
    fun showNumberedList(title: String, items: List<Pair<String, String>>) {
        // spacedBy(12 dp) puts the same gap between the heading and each item.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
            // Each pair is split into its title, first, and its description, second.
            items.forEachIndexed { i, (itemTitle, description) ->
                Column(Modifier.fillMaxWidth()) {
                    // Numbering starts at 1: index 0 shows as "1. title".
                    Text("${i + 1}. $itemTitle", color = ColorPalette.text, style = MaterialTheme.typography.titleMedium)
                    Text(description, color = ColorPalette.secondaryText, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
    }

    // The archetype report's sections (ArchetypeDetailContent).

    @Composable
    fun SmallSpacer() = Spacer(Modifier.height(8.dp))

    /**
     * The report's three gap sizes are 8, 12 and 24 dp.
     */
    @Composable
    fun MediumSpacer() = Spacer(Modifier.height(12.dp))

    @Composable
    fun LargeSpacer() = Spacer(Modifier.height(24.dp))

    @Composable
    fun Headline(text: String, color: Color = ColorPalette.text) {
        // The 24 dp horizontal padding matches the report's other text blocks.
        Text(text, color = color, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(horizontal = 24.dp))
    }

    /**
     * A plain string resource is wrapped in an AnnotatedString, so plain and styled paragraphs
     * share RichParagraph's look.
     */
    @Composable
    fun Paragraph(textId: Int) = RichParagraph(AnnotatedString(stringResource(textId)))

    /** The archetypes an intro lists, one line each by their names (app.grid.ScreenContent). */
    @Composable
    fun ItemRow(items: List<Archetype>) {
        // Each archetype becomes one bullet line with its localized name; an empty list draws
        // nothing.
        items.forEach { RichParagraph(AnnotatedString("\u2022 " + it.localizedName())) }
    }

    @Composable
    fun RichParagraph(text: AnnotatedString) {
        Text(text, color = ColorPalette.secondaryText, modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp))
    }

    @Composable
    fun SectionImage(drawableId: Int) {
        // Full width, less 24 dp on each side, and a fixed 120 dp height; Image's default Fit
        // scaling keeps the drawable's proportions inside that box.
        Image(painterResource(drawableId), null, Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 24.dp, vertical = 8.dp))
    }

    @Composable
    fun LabeledParagraph(labelId: Int, textId: Int) {
        Text(stringResource(labelId), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp))
        // The labelled body text follows its label at the same horizontal inset.
        Paragraph(textId)
    }

    /** A titled list, with an optional line under the title. */
    @Composable
    fun BulletSection(titleId: Int, subtitleId: Int? = null, itemIds: List<Int>) {
        // The medium spacer comes first, so consecutive sections get a gap without the caller
        // adding one.
        MediumSpacer()
        Text(stringResource(titleId), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp))
        // The subtitle paragraph is drawn only when subtitleId is not null.
        subtitleId?.let { Paragraph(it) }
        // Each item id becomes a bullet line of its string, in list order.
        itemIds.forEach { RichParagraph(AnnotatedString("\u2022 " + stringResource(it))) }
    }

    @Composable
    fun SectionDivider() {
        HorizontalDivider(Modifier.padding(horizontal = 24.dp, vertical = 12.dp), color = ColorPalette.DividerColor)
    }

    /** The two archetypes closest to the top one; tapping one opens its dialog. */
    @Composable
    fun StrengthsSection(archetypePair: Pair<Archetype, Archetype>) {
        // The archetype whose dialog is open, or null while none is. Remembered, so it survives
        // recomposition but not the section leaving composition.
        var shown by remember { mutableStateOf<Archetype?>(null) }
        Text(stringResource(R.string.archetype_runners_up), color = ColorPalette.text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 24.dp))
        // The two archetypes are listed in pair order, first then second.
        listOf(archetypePair.first, archetypePair.second).forEach { archetype ->
            TextButton(onClick = { shown = archetype }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(archetype.localizedName(), color = ColorPalette.secondaryAccent)
            }
        }
        // Dismissing the dialog sets shown back to null, which removes the dialog on the next
        // recomposition.
        shown?.let { ArchetypeDialog(it) { shown = null } }
    }

    /** One archetype's name and summary over the report. */
    @Composable
    fun ArchetypeDialog(archetype: Archetype, onDismiss: () -> Unit) {
        // A tap outside and the close button both call onDismiss. The summary is summaries at the
        // mapper's variant, so variant has to be in 0..11.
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
        // The card's leave-feedback action runs onDismiss, and isExpanded is passed on as
        // isDialog.
        FeedbackCard(Modifier.padding(horizontal = 24.dp), headlineId = app.quiz.ArchetypeTestFeature, onLeaveFeedback = onDismiss, isDialog = isExpanded)
        // With weight 1 each, the two buttons split the row equally, with 12 dp between them.
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActionButton(R.string.adhd_result_action_return_home, primaryAction, Modifier.weight(1f))
            ActionButton(R.string.archetype_retake, secondaryAction, Modifier.weight(1f))
        }
        // Bottom space under the report's last row.
        LargeSpacer()
    }

    /**
     * Twelve summary strings, indexed by ArchetypeMapper's variant, so their order has to follow
     * the variant numbering. A variant outside 0..11 throws IndexOutOfBoundsException.
     */
    private val summaries = listOf(
        R.string.archetype_caregiver_summary, R.string.archetype_everyman_summary, R.string.archetype_creator_summary,
        R.string.archetype_explorer_summary, R.string.archetype_hero_summary, R.string.archetype_innocent_summary,
        R.string.archetype_jester_summary, R.string.archetype_lover_summary, R.string.archetype_magician_summary,
        R.string.archetype_rebel_summary, R.string.archetype_ruler_summary, R.string.archetype_sage_summary,
    )
}
