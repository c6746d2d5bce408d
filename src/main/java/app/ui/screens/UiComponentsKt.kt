/*
 * Stateless Compose pieces for an onboarding flow, a statistics page, a game card and a support
 * page, plus two non-UI helpers. OnboardingPage draws a gradient page whose answer summary goes
 * through ThreeOptionRow and then InfoRow, and it uses pairedResource to pick the text tied to its
 * third answer. StatsScreen stacks StatRow cards, and both screens end in AnimatedPrimaryButton,
 * which wraps PrimaryButton and then AppButton under the shared-element key "action". Because of
 * that key, the button can animate from one screen to the other while a SharedTransitionScope
 * transition runs. SupportScreen only delegates to SupportContent, which sends every click to a
 * method of the given view model. No state is shared between the functions apart from the scroll
 * state that SupportContent remembers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("UiComponentsKt")

package app.ui.screens

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.layout.traversablePrefetchState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.protobuf.ByteString
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import common.TopBar
import components.AppButton
import components.AppDivider
import java.io.Serializable
import java.util.Locale
import java.util.UUID
import kotlin.enums.EnumEntries
import kotlin.math.roundToLong
import kotlin.reflect.KProperty0
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.convertDurationUnitOverflow
import kotlin.time.toTimeUnit
import onboarding.OnboardingEvent
import app.selbevex.screens.drawTitleResource as ScreenTitle
import shared.ListLinkParagraph
import shared.ListParagraph
import ui.SubtitleText as SectionSubtitle
import shared.SupportActions
import com.norririx.selbevex.settings.subscription.refund.RefundSubscriptionViewModel as SupportViewModel
import supportstyle.SupportColors
import app.ui.screens2.highlightText as highlightedText
import theme.AppColors
import welcome.ui.WelcomeUiState
import welcomeevents.WelcomeEventHandler

// ------------------------------------------------------------------
// <editor-fold desc="[1] Simple UI Building Blocks">
// ------------------------------------------------------------------

/**
 * Three info rows, each followed by a divider, showing the answers picked earlier.
 *
 * @param modifier Modifier for the column.
 * @param firstChoice String resource id of the first answer.
 * @param secondChoice String resource id of the second answer.
 * @param thirdChoice String resource id shown as the third value.
 */
@Composable
fun ThreeOptionRow(
    modifier: Modifier,
    firstChoice: Int,
    secondChoice: Int,
    thirdChoice: Int,
) {
    Column(
        modifier = modifier
    ) {
        // The first answer id is mapped to a value id: each of three known ids has its own value,
        // and any other id falls to the else branch.
        InfoRow(
            iconRes = 2131165777,
            labelRes = 2131820741,
            valueRes = when (firstChoice) {
                2131820950 -> 2131821081
                2131821964 -> 2131821710
                2131821827 -> 2131821828
                else -> 2131820907
            }
        )
        AppDivider()

        // The second answer is mapped the same way, through its own table of three ids, and any
        // other id again gets a fixed fallback value.
        InfoRow(
            iconRes = 2131166041,
            labelRes = 2131821071,
            valueRes = when (secondChoice) {
                2131821572 -> 2131821574
                2131821411 -> 2131820608
                2131821299 -> 2131821787
                else -> 2131820921
            }
        )
        AppDivider()

        // Unlike the first two answers, the third id is used as the value resource as it is, with
        // no mapping. The caller must therefore pass a valid string resource id.
        InfoRow(iconRes = 2131166806, labelRes = 2131821789, valueRes = thirdChoice)
        AppDivider()
    }
}

/**
 * A chip-style label with a rounded background.
 *
 * @param modifier Optional modifier for caller customization.
 * @param text Label displayed inside the chip.
 */
@Composable
fun CaptureChip(
    modifier: Modifier,
    text: String,
) {
    // The background comes before the padding in the chain, so the rounded fill also covers the 8
    // by 4 dp inset around the text.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = AppColors.chipBackground,
                shape = MaterialTheme.shapes.medium
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppColors.chipText,
        style = MaterialTheme.typography.labelLarge
    )
}

// </editor-fold>


// ------------------------------------------------------------------
// <editor-fold desc="[2] Complex UI">
// ------------------------------------------------------------------

/**
 * A bordered card with a year title, a percentage and a label.
 *
 * @param value Year shown in the title.
 * @param label String resource id of the label.
 * @param unit Percentage value.
 */
@Composable
fun StatRow(
    value: Int, label: Int, unit: Int,
) {
    // The modifier order sets the layout. The first padding sits outside the background and
    // border, so it acts as a 24 by 8 dp outer margin. The second padding sits inside them and
    // insets the text by 20 by 12 dp. The 80 dp minimum height counts the outer padding, because
    // defaultMinSize comes first in the chain.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .background(AppColors.surface, MaterialTheme.shapes.medium)
            .border(1.dp, AppColors.border, MaterialTheme.shapes.medium)
            .padding(horizontal = 20.dp, vertical = 12.dp)
    )
    {
        // The title is a formatted resource that receives the number as a string, so 2022 is
        // inserted as "2022".
        Text(
            text = stringResource(2131822157, value.toString()),
            color = AppColors.titleColor,
            style = MaterialTheme.typography.labelMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // The number gets a literal percent sign, so 44 shows as "44%".
            Text(
                text = "$unit%",
                color = AppColors.highlight,
                style = MaterialTheme.typography.headlineLarge
            )
            // With weight(1f, true) the label takes all the width that the percentage leaves free,
            // so a long label wraps in its own column.
            Text(
                text = stringResource(label),
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 12.dp),
                color = AppColors.labelColor,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}

/**
 * Info row: icon + label + value.
 *
 * @param iconRes Drawable resource id used as the icon for the row.
 * @param labelRes String resource id for the row label.
 * @param valueRes Optional string resource id for the value; an empty text is shown without it.
 */
@Composable
fun InfoRow(
    iconRes: Int,
    labelRes: Int,
    valueRes: Int?,
) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon has a null content description, so accessibility services treat it as
        // decorative.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )

        Spacer(
            modifier = Modifier.width(8.dp)
        )

        Column(
            modifier = Modifier
        ) {
            Text(
                text = stringResource(labelRes),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // A null valueRes gives an empty string, so the row still shows its label with nothing
            // below it.
            Text(
                text = valueRes?.let { stringResource(it) } ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.highlight,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * A game card with image, title, capture chips and a start button.
 *
 * @param imageRes Drawable resource id for the hero image.
 * @param name Game title.
 * @param captures Labels shown as chips.
 * @param onStartClick Callback for the start button click.
 */
@Composable
fun GameCard(
    imageRes: Int,
    name: String,
    captures: List<String>,
    onStartClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppColors.cardBackground,
                RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before aspectRatio, so the ratio applies to the width left after 24.dp on
        // each side. A 360.dp-wide card gives a 312 by 208.dp image.
        Image(
            painter = painterResource(imageRes),
            contentDescription = "game image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .aspectRatio(1.5f)
                .clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 4.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.headlineSmall
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // Chips are laid out in one Row in list order, each with an 8 dp gap after it. An
            // empty list leaves the row with no content.
            captures.forEach { chipLabel ->
                CaptureChip(Modifier.padding(end = 8.dp), chipLabel)
            }
        }
        // The button forwards the caller's callback as it is and keeps no click state of its own.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
            text = stringResource(2131821986),
            containerColor = AppColors.primary,
            contentColor = AppColors.highlight,
            onClick = onStartClick
        )
    }
}

/**
 * Support screen content: top bar and a scrollable help text with contact link and actions.
 *
 * @param onEvent Receiver of the user's actions.
 */
@Composable
fun SupportContent(onEvent: SupportViewModel) {
    // systemBarsPadding keeps the top bar and content clear of the status and navigation bars,
    // while the background colour is drawn behind those insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.primary, RectangleShape)
            .systemBarsPadding()
    ) {
        // The back arrow in the top bar calls onBackClick on the view model. Every action on this
        // screen goes to that one object.
        TopBar(
            title = stringResource(2131821540),
            onBack = { onEvent.onBackClick() }
        )
        // weight(1f) gives this column all the height left under the top bar. verticalScroll comes
        // before padding, so the 16 dp side inset scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(2131820773),
                style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.textPrimary)
            )
            Spacer(modifier = Modifier.height(24.dp))
            ListParagraph(text = stringResource(2131820769))
            Spacer(modifier = Modifier.height(8.dp))
            // The first numbered item is a link paragraph. Tapping its link calls onEmailClick,
            // and the link text is passed in directly rather than read from resources.
            ListLinkParagraph(
                modifier = Modifier.padding(start = 12.dp),
                number = "1.",
                textRes = 2131820770,
                link = "support@mail.example",
                onLinkClick = { onEvent.onEmailClick() }
            )
            // Items 2 and 3 use the positional ListParagraph overload with the same 12 dp start
            // inset as item 1, so all three numbers line up.
            ListParagraph("2.", stringResource(2131820771), 12.dp)
            ListParagraph("3.", stringResource(2131820772), 12.dp)
            Spacer(modifier = Modifier.height(16.dp))
            // A 1 dp divider separates the help text from the action area below it.
            HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, SupportColors.divider)
            Spacer(modifier = Modifier.height(24.dp))
            // The three lambdas are passed by position, so SupportActions' parameter order decides
            // which button calls which view model method.
            SupportActions(
                { onEvent.onFirstActionClick() },
                { onEvent.onSecondActionClick() },
                { onEvent.onThirdActionClick() }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Support screen.
 *
 * @param onEvent Receiver of the user's actions.
 */
@Composable
fun SupportScreen(onEvent: SupportViewModel) {
    // All rendering is delegated, so the screen adds no behaviour beyond SupportContent.
    SupportContent(onEvent)
}

/**
 * Statistics screen with three stat cards and a shared-element continue button.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun StatsScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
    onEvent: (OnboardingEvent) -> Unit,
) {
    // The title and subtitle come first. The three cards follow in the order given, and each call
    // pairs a year, a label resource and a percentage.
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTitle(2131822166)
        SectionSubtitle(modifier = Modifier.padding(bottom = 24.dp), text = 2131822111)
        StatRow(2022, 2131821711, 44)
        StatRow(2023, 2131821713, 30)
        StatRow(2020, 2131821712, 35)
        // The weighted spacer takes the leftover height, which pushes the continue button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // A tap only emits OnboardingEvent.Continue. What happens next is left to the receiver of
        // onEvent.
        AnimatedPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = { onEvent(OnboardingEvent.Continue) }
        )
    }
}

/**
 * A [PrimaryButton] shared between screens under the key "action".
 *
 * @param label String resource id of the button text.
 * @param isEnabled Whether the button responds to clicks.
 * @param onClick Callback when the button is tapped.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun AnimatedPrimaryButton(
    modifier: Modifier = Modifier,
    label: Int = 2131820911,
    isEnabled: Boolean = true,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onClick: () -> Unit,
) {
    // with(sharedTransitionScope) brings sharedElement and rememberSharedContentState into scope.
    // Both exist only as members of that scope.
    with(sharedTransitionScope) {
        // The caller's modifier comes first, and the shared-element modifier follows after
        // fillMaxWidth. Any screen that uses the same "action" key in the same transition is
        // matched with this button and animated between its two positions.
        PrimaryButton(
            modifier = modifier
                .fillMaxWidth()
                .sharedElement(rememberSharedContentState(key = "action"), animatedVisibilityScope),
            label = label,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }
}

/**
 * A full-width primary button with upper-case text.
 *
 * @param label String resource id of the button text.
 * @param isEnabled Whether the button responds to clicks.
 * @param onClick Callback when the button is tapped.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    label: Int,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Locale.ROOT makes the upper-casing independent of the device language, so letters such as i
    // always become the same capital.
    val text = stringResource(label).uppercase(Locale.ROOT)
    // The padding comes before height, so the 40 dp height applies to the button itself. The whole
    // slot is 12 + 40 + 40 = 92 dp tall, which also leaves a bottom gap above the screen edge.
    AppButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 40.dp)
            .height(40.dp),
        text = text,
        enabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Summary page of the answers, with highlighted texts, illustration and a continue button.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun OnboardingPage(
    page: Int,
    infoMessage: Int,
    animContent: Int,
    onContinueClick: () -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
) {
    // A vertical gradient fills the page. The column and the button are siblings in this Box, so
    // the button overlays the bottom of the column instead of being laid out after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.primary, AppColors.surface)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The heading picks its resource from animContent alone. The first id is used when
            // animContent equals either of two listed ids, and the second id in every other case.
            Text(
                text = stringResource(
                    if (animContent != 2131821603 && animContent != 2131820590 &&
                        (animContent == 2131821018 || animContent == 2131821692)
                    ) 2131821137 else 2131821136
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineSmall
            )

            // The paired text is inserted into a formatted sentence and also passed on its own, so
            // highlightedText gets both the full sentence and the part to mark inside it.
            val goalSentence = stringResource(2131821881, stringResource(pairedResource(animContent)))
            val goalText = stringResource(pairedResource(animContent))
            Text(
                text = highlightedText(goalSentence, goalText, AppColors.highlight, true),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = AppColors.captionColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelLarge.copy(fontSize = 16.sp, lineHeight = 20.sp)
            )

            // The first highlight has its own table over infoMessage: three listed ids map to
            // specific strings and any other id to a default.
            val firstHighlight = stringResource(
                when (infoMessage) {
                    2131821411 -> 2131821410
                    2131821299 -> 2131821788
                    2131820923 -> 2131820922
                    else -> 2131821571
                }
            )
            // The second highlight uses a different table over the same infoMessage. For the id
            // that both tables list, both highlights resolve to the same string, and the same
            // ranges are styled twice.
            val secondHighlight = stringResource(
                when (infoMessage) {
                    2131821572 -> 2131821401
                    2131821411 -> 2131821410
                    else -> 2131822107
                }
            )
            // Both highlights are format arguments of the sentence, so each one appears in it at
            // least once to be found by the search below.
            val sentence = stringResource(2131821882, firstHighlight, secondHighlight)
            // The colour at each index belongs to the highlight at the same index. Here both
            // colours are equal, so the order of the highlights does not change the result.
            val highlights = listOf(secondHighlight, firstHighlight)
            val colors = listOf(AppColors.highlight, AppColors.highlight)
            val full = AnnotatedString(sentence)
            // Every occurrence of each highlight is drawn bold in its color
            val highlighted = buildAnnotatedString {
                append(full)
                // If there are more highlights than colours, getOrNull returns null and the style
                // falls back to Color.Unspecified, so the text keeps its inherited colour and is
                // still made bold.
                highlights.forEachIndexed { index, highlight ->
                    val style = SpanStyle(
                        color = colors.getOrNull(index) ?: Color.Unspecified,
                        fontWeight = FontWeight.Bold
                    )
                    // A left-to-right scan styles every occurrence. For the sentence "a x b x" and
                    // the highlight "x", it finds index 2 and styles 2..3, then resumes at 3 and
                    // styles 6..7, then resumes at 7, which ends the loop.
                    var searchStart = 0
                    while (searchStart < full.text.length) {
                        val start = full.text.indexOf(highlight, searchStart)
                        if (start == -1) break
                        // The scan resumes right after the match, not at start + 1, so overlapping
                        // occurrences of the same highlight are not styled twice.
                        searchStart = highlight.length + start
                        addStyle(style, start, searchStart)
                    }
                }
            }
            Text(
                text = highlighted,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppColors.captionColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelLarge.copy(fontSize = 16.sp, lineHeight = 20.sp)
            )

            // The two images and the answer column share one Box, so they are drawn over each
            // other instead of placed side by side.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Both illustrations are aligned to CenterEnd. The later one is drawn on top, and
                // scale(0.8f) only shrinks how this one is drawn, not the space it takes in the
                // layout.
                Image(
                    painter = painterResource(2131166767),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .scale(0.8f, 0.8f)
                        .align(Alignment.CenterEnd)
                )
                Image(
                    painter = painterResource(2131166766),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterEnd)
                )
                // The summary takes half the width on the start side, over the illustrations. The
                // third answer is animContent, which ThreeOptionRow shows as a resource without
                // mapping it.
                ThreeOptionRow(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start = 16.dp)
                        .align(Alignment.CenterStart),
                    firstChoice = page,
                    secondChoice = infoMessage,
                    thirdChoice = animContent
                )
            }
            // The weighted spacer fills the rest of the column's height, so the content stays at
            // the top and the overlaid button below has room.
            Spacer(modifier = Modifier.weight(1f))
        }
        // The button is aligned to the bottom of the outer Box, not placed in the column, so it
        // keeps its place whatever the text height.
        AnimatedPrimaryButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = onContinueClick
        )
    }
}

// </editor-fold>


// ------------------------------------------------------------------
// <editor-fold desc="[3] Helpers">
// ------------------------------------------------------------------

/** Creates a view model through its no-argument constructor. */
fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        // getDeclaredConstructor finds a no-argument constructor of any visibility, but
        // newInstance still enforces access, so a private one raises IllegalAccessException. The
        // cast to ViewModel is not inside the try.
        return modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        // Each of the three handled reflection failures is wrapped in a RuntimeException with the
        // same message that names the class. Other exceptions, such as an error thrown inside the
        // constructor or a failed cast, propagate unchanged.
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/** Maps an answer's string resource to its paired string resource. */
fun pairedResource(resId: Int): Int {
    // Three listed ids each map to their own paired id. Any other input, including ids this
    // function doesn't list, returns the same default id, so callers always get a resource id
    // back.
    return when (resId) {
        2131820590 -> 2131820591
        2131821018 -> 2131821019
        2131821692 -> 2131821693
        else -> 2131821604
    }
}

// </editor-fold>
