/*
 * Compose screens for a plan-selection flow and a two-field name form, plus an offset helper and a
 * tracing check. State comes in from the caller: `MainScreen` reads a `PaywallUiState` and reports
 * taps upward as `PaywallUiEvent` values through `onEvent`. It then hands each plan to one of
 * three card composables, chosen by layout and by which optional price texts the plan has.
 * `RequestForm` keeps its own remembered text state and passes both names to `onEvent.onSubmit` on
 * click. `isTraceEnabled` shares two top-level mutable fields that cache a reflective lookup, so
 * the reflection cost is paid once.
 */
package app.captcha.ui

import android.os.Trace
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.StateActionTask
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import common.TopBar
import components.AccentButton
import components.PrimaryButton
import app.ui.EventActionFunction
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import com.norririx.selbevex.R
import java.util.Locale
import theme.Accent
import theme.Background
import theme.CardBackground
import theme.FieldBackground
import theme.HighlightCardBackground
import theme.SecondaryText
import theme.TermsText
import theme.TextPrimary

/**
 * Value of `Trace.TRACE_TAG_APP`, read by reflection in `isTraceEnabled` and passed to
 * `isTagEnabled`; it stays 0 until that lookup succeeds.
 */
@JvmField
var traceTagApp: Long = 0

/**
 * Cached reflective handle to `Trace.isTagEnabled(long)`. While it is null, `isTraceEnabled` first
 * tries the direct `Trace.isEnabled()` call; once it is set, that direct call is skipped on every
 * later call.
 */
@JvmField
var isTagEnabledMethod: Method? = null

/**
 * Stateless text field: the caller owns `text` and must write the new value back in
 * `onTextChanged`, or typing has no visible effect. Both container colors are `FieldBackground`
 * and both borders are transparent, so focus does not change how the field looks.
 */
@Composable
fun FormTextField(
    modifier: Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    hint: String
) {
    // The same style is used for the input and the placeholder, so the hint and typed text have
    // the same size and weight.
    val textStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold)
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
            Text(text = hint, style = textStyle)
        },
        shape = MaterialTheme.shapes.medium,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = FieldBackground,
            unfocusedContainerColor = FieldBackground,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}

/**
 * Name form with a top bar, two fields and a submit button. Nothing is checked before submitting,
 * so empty or blank names reach `onSubmit` as they are.
 */
@Composable
fun RequestForm(onEvent: EventActionFunction) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .systemBarsPadding()
    ) {
        TopBar(
            title = stringResource(2131821382),
            onBack = { onEvent.onBack() }
        )

        // `remember` keeps both values across recompositions only; they reset to empty whenever
        // this composable leaves the composition.
        var firstName by remember { mutableStateOf("") }
        var lastName by remember { mutableStateOf("") }

        FormTextField(
            Modifier
                .fillMaxWidth()
                .heightIn(max = 120.dp)
                .padding(horizontal = 24.dp),
            text = firstName,
            onTextChanged = { firstName = it },
            hint = stringResource(2131821060),
        )

        Spacer(modifier = Modifier.height(12.dp))

        FormTextField(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = lastName,
            onTextChanged = { lastName = it },
            hint = stringResource(2131822170),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The click lambda reads the delegated state when it runs, so it submits the values
        // current at tap time, not those from the composition that built the button.
        PrimaryButton(
            textRes = 2131822005,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = { onEvent.onSubmit(firstName, lastName) },
        )
    }
}

/**
 * Layered `Box`: the cover image sits at the top, the plan panel is aligned to the bottom, and the
 * close button is declared last so it draws above both at the top-start corner.
 */
@Composable
fun MainScreen(uiState: PaywallUiState, onEvent: (PaywallUiEvent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .navigationBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            val coverImage = uiState.cover
            // With no cover, the padded `Box` stays empty. The URL serves as request data and as
            // both the memory and disk cache key, so the same URL is reused from cache on later
            // shows.
            if (coverImage != null) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(coverImage.url)
                        .memoryCacheKey(coverImage.url)
                        .diskCacheKey(coverImage.url)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    placeholder = painterResource(2131166784),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        val subscriptions = uiState.subscriptions
        val isSubscribed = uiState.isSubscribed
        // When the user is not subscribed and the plan list is empty, the whole panel is skipped,
        // including the action button and links; only the cover and close button remain.
        if (isSubscribed || subscriptions.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .drawWithContent { drawContent() }
            ) {
                Spacer(modifier = Modifier.height(60.dp))

                // Subscribed users always get one fixed title. Otherwise `uiState.title` is used
                // unless it is null or "", in which case the default resource is shown; e.g. a
                // title of "" falls back to the default.
                val title = if (isSubscribed) {
                    stringResource(2131821695)
                } else {
                    val customTitle = uiState.title
                    if (!customTitle.isNullOrEmpty()) customTitle else stringResource(2131821090)
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 44.dp),
                    color = TextPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )

                Spacer(modifier = Modifier.height(24.dp))

                // A plan shows as selected only when its `productId` equals this id; if no plan
                // matches, every card renders unselected.
                val selectedItemId = uiState.activeSubscriptionId
                // `isVertical` chooses between stacked full-width cards and one row of
                // side-by-side tiles.
                if (uiState.isVertical) {
                    for (subscription in subscriptions) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                        ) {
                            // Example: period "3 days" with price "" and no offer text fails both
                            // tests and gets the summary card; any non-empty offer text alone is
                            // enough for the detailed card.
                            val comparisonPeriod = subscription.introTrialPeriod
                            val comparisonPrice = subscription.introTrialPrice
                            val offerText = subscription.freeTrial
                            // Plans with comparison pricing or an offer text get the detailed card
                            if ((!comparisonPeriod.isNullOrEmpty() && !comparisonPrice.isNullOrEmpty()) ||
                                !offerText.isNullOrEmpty()
                            ) {
                                // The two flags carry different meanings here than in the summary
                                // card: this card gets `highlightSelectedOnly` as `selectedFlag`
                                // and `showDescription` as `flagTwo`, while `ItemWithSummary`
                                // receives `showDescription` as its `selectedFlag`.
                                ItemWithDetails(
                                    modifier = Modifier.wrapContentSize(),
                                    item = subscription,
                                    selected = selectedItemId == subscription.productId,
                                    selectedFlag = uiState.highlightSelectedOnly,
                                    flagTwo = uiState.showDescription,
                                    onEvent = onEvent
                                )
                            } else {
                                ItemWithSummary(
                                    modifier = Modifier.wrapContentSize(),
                                    item = subscription,
                                    selected = selectedItemId == subscription.productId,
                                    selectedFlag = uiState.showDescription,
                                    onEvent = onEvent
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                } else {
                    // `weight(1f, true)` gives each tile an equal share. With three plans, each
                    // gets a third of the width left after two 12dp gaps and 48dp of side padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        for (subscription in subscriptions) {
                            SelectableItem(
                                modifier = Modifier.weight(1f, true),
                                item = subscription,
                                selected = selectedItemId == subscription.productId,
                                onEvent = onEvent
                            )
                        }
                    }
                }

                // Read here because it is one of the keys for the remembered click handler below.
                val context = LocalContext.current
                // The label resource switches on `isSubscribed`. The handler is rebuilt only when
                // `uiState`, `onEvent` or the context changes, so recompositions with equal state
                // reuse the same `StateActionTask`.
                AccentButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                        .height(56.dp),
                    text = stringResource(if (isSubscribed) 2131822064 else 2131821984),
                    containerColor = Accent,
                    textStyle = MaterialTheme.typography.bodyLarge,
                    onClick = remember(uiState, onEvent, context) { StateActionTask(uiState, 2, onEvent, context) }
                )

                LinkifiedText(onEvent)
            }
        }

        // Drawn last in the `Box` so it stays tappable above the image and panel. When
        // `isCloseEnabled` is false, taps do nothing and no `Close` event is sent.
        IconButton(
            onClick = { onEvent(PaywallUiEvent.Close) },
            modifier = Modifier.padding(start = 24.dp, top = 12.dp),
            enabled = uiState.isCloseEnabled
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Tile for the horizontal layout: a label band, a fixed-height price card, and a selection image
 * below. A tap anywhere inside the clipped tile sends `SelectPlan`.
 */
@Composable
fun SelectableItem(
    modifier: Modifier,
    item: Subscription,
    selected: Boolean,
    onEvent: (PaywallUiEvent) -> Unit
) {
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = { onEvent(PaywallUiEvent.SelectPlan(item)) }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For a popular plan, the outer `Accent` background shows through the inner card's 2dp
        // padding as a colored frame. Non-popular tiles get an empty label on a transparent band.
        val isPopular = item.isPopular
        Column(
            modifier = Modifier.background(
                if (isPopular) Accent else Color.Transparent,
                MaterialTheme.shapes.medium
            )
        ) {
            PlanText(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                if (isPopular) stringResource(2131821606) else "",
                MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
                Background,
                TextAlign.Center
            )
            // The fixed 112dp height, together with the weighted spacer, pins the divider and full
            // price to the bottom of every tile whatever the period and week-price text lengths.
            Column(
                modifier = Modifier
                    .height(112.dp)
                    .padding(2.dp)
                    .background(CardBackground, MaterialTheme.shapes.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PlanText(
                    Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                    item.period,
                    MaterialTheme.typography.labelLarge,
                    if (isPopular) Accent else TextPrimary
                )
                PlanText(
                    Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    item.weekPrice,
                    MaterialTheme.typography.bodyLarge,
                    TextPrimary
                )
                Spacer(modifier = Modifier.weight(1f))
                HorizontalDivider(
                    modifier = Modifier.height(2.dp),
                    color = if (isPopular) Accent else Background
                )
                PlanText(
                    Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    item.price,
                    MaterialTheme.typography.labelLarge,
                    TextPrimary,
                    TextAlign.Center
                )
            }
        }
        // One of two drawables, picked by `selected`; the image has no click handler of its own
        // and relies on the tile's `clickable`.
        Image(
            painter = painterResource(if (selected) 2131166769 else 2131166770),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * One line of a plan card.
 */
@Composable
private fun PlanText(modifier: Modifier, text: String, style: TextStyle, color: Color, textAlign: TextAlign = TextAlign.Start) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
}

/**
 * Renders one sentence resource in which the terms and privacy link texts are underlined and
 * tappable. Each link works only if its text occurs verbatim in the sentence; if a translation
 * differs, that part stays plain and sends no event.
 */
@Composable
fun LinkifiedText(onClick: (PaywallUiEvent) -> Unit) {
    val text = stringResource(2131822023)
    val termsOfUse = stringResource(2131822021)
    val privacyPolicy = stringResource(2131821778)

    val annotatedString = buildAnnotatedString {
        append(text)

        for (part in listOf(termsOfUse, privacyPolicy)) {
            // `indexOf` finds only the first occurrence, so a link text repeated in the sentence
            // is linked once.
            val startIndex = text.indexOf(part)
            if (startIndex >= 0) {
                // End is exclusive; e.g. a part of length 5 found at index 10 covers offsets 10
                // through 14.
                val endIndex = part.length + startIndex
                addStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    start = startIndex,
                    end = endIndex
                )
                // The link text serves as both tag and annotation
                addStringAnnotation(
                    tag = part,
                    annotation = part,
                    start = startIndex,
                    end = endIndex
                )
            }
        }
    }

    // On tap, the character offset is checked against each tag separately. A zero-length query at
    // `offset` returns the annotations whose range covers that character, so a tap outside both
    // ranges sends nothing.
    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
        style = MaterialTheme.typography.labelSmall.copy(
            color = TermsText,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = termsOfUse,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClick(PaywallUiEvent.OpenTermsOfUse)
            }
            annotatedString.getStringAnnotations(
                tag = privacyPolicy,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClick(PaywallUiEvent.OpenPrivacyPolicy)
            }
        }
    )
}

/**
 * Detailed plan card: a radio mark, the period in lowercase, one description line, and an optional
 * badge over the top edge. The card shows as plain `CardBackground` without a border only when
 * `selectedFlag` is true and the plan is not selected; with `selectedFlag` false, every card is
 * highlighted and bordered.
 */
@Composable
fun ItemWithDetails(
    modifier: Modifier,
    item: Subscription,
    selected: Boolean,
    selectedFlag: Boolean,
    flagTwo: Boolean,
    onEvent: (PaywallUiEvent) -> Unit
) {
    // Shared by the row and the radio button so both send the same `SelectPlan` event.
    val onSelected = { onEvent(PaywallUiEvent.SelectPlan(item)) }
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .wrapContentHeight()
                .align(Alignment.Center)
                .background(
                    if (selectedFlag && !selected) CardBackground else HighlightCardBackground,
                    RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onSelected)
                .then(
                    if (selectedFlag && !selected) Modifier
                    else Modifier.border(1.dp, Accent, RoundedCornerShape(16.dp))
                )
                .padding(start = 0.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled so it takes no taps itself; selection comes only from the row's
            // `clickable`.
            RadioButton(
                selected = selected,
                onClick = onSelected,
                modifier = Modifier.padding(0.dp),
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Accent,
                    unselectedColor = SecondaryText
                )
            )

            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.period.lowercase(Locale.ROOT),
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = Accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                val comparisonPrice = item.introTrialPrice
                val comparisonPeriod = item.introTrialPeriod
                val offerText = item.freeTrial
                // Four cases. With `flagTwo` and offer text: the week price. With `flagTwo` and no
                // offer: a resource filled with comparison period, comparison price, `priceSum`
                // and period. Without `flagTwo` and with offer: the offer plus the promo text.
                // Without `flagTwo` and no offer: a resource with just the comparison period and
                // price.
                val savedText = if (flagTwo) {
                    if (!offerText.isNullOrEmpty()) {
                        item.weekPrice
                    } else {
                        // Null comparison fields become "". Example: period null and price "$1"
                        // give arguments "", "$1", then `priceSum` and the lowercased period.
                        stringResource(
                            2131822061,
                            comparisonPeriod?.lowercase(Locale.ROOT) ?: "",
                            comparisonPrice ?: "",
                            item.priceSum,
                            item.period.lowercase(Locale.ROOT)
                        )
                    }
                } else {
                    if (!offerText.isNullOrEmpty()) {
                        // The offer text ("Free for 3 days, then") goes on with the plan's price.
                        offerText + " " + stringResource(R.string.subscription_promo, item.priceSum, item.periodUnit.lowercase(Locale.ROOT))
                    } else {
                        // Reached only when the caller saw both comparison fields non-empty, or
                        // when offer text was present; here the offer text is empty, so in
                        // practice both comparison values are set.
                        stringResource(
                            2131822062,
                            comparisonPeriod?.lowercase(Locale.ROOT) ?: "",
                            comparisonPrice ?: ""
                        )
                    }
                }

                Text(
                    text = savedText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, end = 4.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
        // "Most popular" badge
        if (item.isPopular) {
            // 26dp tall at the top center of the `Box`; the row's 12dp top padding leaves room so
            // the badge straddles the card's upper edge.
            Text(
                text = stringResource(2131821606),
                modifier = Modifier
                    .height(26.dp)
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Accent)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 6.dp
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Background,
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * Compact plan card: `CardBackground` always, with an accent border only when selected. Period
 * text on the left, an optional week-price line, and the formatted full price pushed to the right.
 */
@Composable
fun ItemWithSummary(
    modifier: Modifier,
    item: Subscription,
    selected: Boolean,
    selectedFlag: Boolean,
    onEvent: (PaywallUiEvent) -> Unit
) {
    // Shared by the row and the disabled radio button, so only a row tap sends `SelectPlan`.
    val onSelected = { onEvent(PaywallUiEvent.SelectPlan(item)) }
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .background(CardBackground, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onSelected)
                .then(
                    if (selected) Modifier.border(1.dp, Accent, RoundedCornerShape(16.dp))
                    else Modifier
                )
                .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = onSelected,
                modifier = Modifier.padding(start = 0.dp),
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Accent,
                    unselectedColor = SecondaryText
                )
            )
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.period.lowercase(Locale.ROOT),
                    modifier = Modifier.wrapContentSize(),
                    color = SecondaryText,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 14.sp)
                )
                // Controlled by the value `MainScreen` passes in, `uiState.showDescription`. When
                // it is false, the card shows only the period on the left.
                if (selectedFlag) {
                    Text(
                        text = item.weekPrice,
                        modifier = Modifier
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(top = 8.dp),
                        color = Color.Gray,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // Takes all free width, so the price text is pushed to the card's end whatever the
            // period length.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            Text(
                text = stringResource(2131821721, item.price),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = SecondaryText,
                    fontSize = 11.sp
                )
            )
        }
        // Same badge placement as the detailed card, relying on this row's 12dp top padding for
        // room above the card.
        if (item.isPopular) {
            Text(
                text = stringResource(2131821606),
                modifier = Modifier
                    .height(26.dp)
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Accent)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 6.dp
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Background,
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * Pure integer helper with no side effects. The result depends on whether `start < end` and on
 * `reversed`; each branch below is traced with `start=10` and `end=20` unless stated otherwise.
 */
fun resolveOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start < end) {
        // Not reversed: any `value >= start` returns `value - start`, e.g. 15 gives 5. Reversed:
        // any `value < end - start` returns `value` unchanged, e.g. 5 gives 5.
        if (if (!reversed) start <= value else end - start > value) {
            if (reversed) {
                return value
            }
            return value - start
        }
        // Second chance. Not reversed: `value` below the range length is returned as is, e.g. 5
        // gives 5. Reversed: `value >= start` gives `value - start`, e.g. 25 gives 15.
        if (if (reversed) start <= value else end - start > value) {
            if (!reversed) {
                return value
            }
            return value - start
        }
        // Not reversed and neither test passed, e.g. `start=10`, `end=15`, `value=7`: 7 is below
        // start and not below 5, so 0. The same input with `reversed` set instead returns the
        // length, 5.
        if (!reversed) {
            return 0
        }
    } else if (reversed) {
        return 0
    }
    return end - start
}

// Uses Trace.isEnabled(), falling back to Trace.isTagEnabled(TRACE_TAG_APP) through reflection
fun isTraceEnabled(): Boolean {
    // While no method is cached, the direct `Trace.isEnabled()` call is tried first. If that
    // method or class is absent at runtime, the linkage error is swallowed and control falls
    // through to the reflective path.
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
    } catch (e: NoClassDefFoundError) {
    }
    return try {
        if (isTagEnabledMethod == null) {
            // Both lookups run only while the method is still null. If the field read succeeds but
            // `getMethod` throws, the tag is stored but the method stays null, so the next call
            // retries the direct call and then the whole lookup.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // `isTagEnabled` is static, so `null` is passed as the receiver; the boxed result is cast
        // to `Boolean`.
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside `isTagEnabled` is not treated as a lookup failure. A
        // `RuntimeException` cause is rethrown as is, and any other cause, including null, is
        // wrapped. Only reflection failures such as a missing field or method, or denied access,
        // reach the log line and return false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        false
    }
}
