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
import screenparts.LoadingOverlay
import screenparts.ScreenTitle
import shared.ListLinkParagraph
import shared.ListParagraph
import shared.MessageBanner
import shared.SectionSubtitle
import shared.SupportActions
import support.SupportViewModel
import supportstyle.SupportColors
import textstyling.highlightedText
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
        InfoRow(
            iconRes = 2131165777,
            labelRes = 2131820741,
            valueRes = when (firstChoice) {
                // Unlisted answers fall back to a default string. The third choice is shown
                // without any mapping.
                2131820950 -> 2131821081
                2131821964 -> 2131821710
                2131821827 -> 2131821828
                else -> 2131820907
            }
        )
        AppDivider()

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
    // defaultMinSize precedes the outer padding, so the 80.dp minimum includes the 8.dp top and
    // bottom margins, leaving the card at least 64.dp. The first padding is the margin outside the
    // background and border; the second is inside them.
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
            Text(
                text = "$unit%",
                color = AppColors.highlight,
                style = MaterialTheme.typography.headlineLarge
            )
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

            // A null valueRes gives empty text; the Text and the spacer above it stay composed.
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
        // each side. A 360.dp-wide card gives a 312 by 208.dp image. clip here is this file's
        // graphicsLayer-based extension.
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
            // Every chip has 8.dp of end padding, including the last. The Row does not wrap.
            captures.forEach { chipLabel ->
                CaptureChip(Modifier.padding(end = 8.dp), chipLabel)
            }
        }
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
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.primary, RectangleShape)
            .systemBarsPadding()
    ) {
        TopBar(
            title = stringResource(2131821540),
            onBack = { onEvent.onBackClick() }
        )
        // weight(1f) gives the scroll area the height left under the top bar, so the bar stays
        // fixed while the text scrolls.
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
            ListLinkParagraph(
                modifier = Modifier.padding(start = 12.dp),
                number = "1.",
                textRes = 2131820770,
                link = "support@mail.example",
                onLinkClick = { onEvent.onEmailClick() }
            )
            ListParagraph("2.", stringResource(2131820771), 12.dp)
            ListParagraph("3.", stringResource(2131820772), 12.dp)
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, SupportColors.divider)
            Spacer(modifier = Modifier.height(24.dp))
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
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTitle(2131822166)
        SectionSubtitle(Modifier.padding(bottom = 24.dp), 2131822111)
        // Fixed figures, each given as year, label resource and percentage.
        StatRow(2022, 2131821711, 44)
        StatRow(2023, 2131821713, 30)
        StatRow(2020, 2131821712, 35)
        Spacer(modifier = Modifier.weight(1f))
        // The shared key "action" matches the button on OnboardingPage, so the button animates
        // between the two screens instead of being replaced.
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
    with(sharedTransitionScope) {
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
    // Locale.ROOT makes upper-casing independent of the device language.
    val text = stringResource(label).uppercase(Locale.ROOT)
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
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.primary, AppColors.surface)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only two animContent values select the alternate title; every other value gets the
            // default.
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

            val goalSentence = stringResource(2131821881, stringResource(pairedResource(animContent)))
            // This is the same string passed into goalSentence, so highlightedText can find it
            // inside the sentence.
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

            val firstHighlight = stringResource(
                when (infoMessage) {
                    2131821411 -> 2131821410
                    2131821299 -> 2131821788
                    2131820923 -> 2131820922
                    else -> 2131821571
                }
            )
            // For one infoMessage value both lookups resolve to the same resource, so that text is
            // styled twice with the same result.
            val secondHighlight = stringResource(
                when (infoMessage) {
                    2131821572 -> 2131821401
                    2131821411 -> 2131821410
                    else -> 2131822107
                }
            )
            val sentence = stringResource(2131821882, firstHighlight, secondHighlight)
            // Both highlights use the same color. getOrNull falls back to Color.Unspecified if
            // highlights outnumber colors.
            val highlights = listOf(secondHighlight, firstHighlight)
            val colors = listOf(AppColors.highlight, AppColors.highlight)
            val full = AnnotatedString(sentence)
            // Every occurrence of each highlight is drawn bold in its color
            val highlighted = buildAnnotatedString {
                append(full)
                highlights.forEachIndexed { index, highlight ->
                    val style = SpanStyle(
                        color = colors.getOrNull(index) ?: Color.Unspecified,
                        fontWeight = FontWeight.Bold
                    )
                    var searchStart = 0
                    while (searchStart < full.text.length) {
                        val start = full.text.indexOf(highlight, searchStart)
                        if (start == -1) break
                        // searchStart moves past each match, so matches never overlap, and every
                        // occurrence is styled, not only the first.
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

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Both images are anchored at CenterEnd. The scaled one is composed first, so it
                // lies under the second. scale changes only drawing, not layout size.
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
                // Composed after the images, so it draws above them where they meet.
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
            Spacer(modifier = Modifier.weight(1f))
        }
        // Placed in the outer Box rather than the Column, so it stays pinned to the bottom over
        // the content.
        AnimatedPrimaryButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = onContinueClick
        )
    }
}

/**
 * Tracks whether [interactionSource] is currently pressed.
 */
@Composable
fun collectIsPressedAsState(interactionSource: InteractionSource): MutableState<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    // A new interactionSource restarts collection with an empty press list.
    LaunchedEffect(interactionSource) {
        // Each press is tracked separately, so with several pointers the state stays pressed until
        // the last one is released or cancelled. A release for an unknown press changes nothing.
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressInteractions.add(interaction)
                is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
            }
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }
    return isPressed
}
// </editor-fold>


// ------------------------------------------------------------------
// <editor-fold desc="[3] Helpers">
// ------------------------------------------------------------------

/** Clips the content to the layer bounds. */
fun Modifier.clipToBounds(): Modifier = graphicsLayer(clip = true)

/** Clips the content to [shape]. */
fun Modifier.clip(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/** Coerces both ends of a packed text range into 0..[maxValue]. */
fun constrainRange(maxValue: Int, range: Long): Long {
    // Start comes from the high 32 bits and end from the low 32. With maxValue 5, packed (2, 9)
    // becomes (2, 5). Start may exceed end; only the bounds are enforced. coerceIn throws if
    // maxValue is negative.
    val start = (range shr 32).toInt()
    val coercedStart = start.coerceIn(0, maxValue)
    val end = (range and 0xffffffffL).toInt()
    val coercedEnd = end.coerceIn(0, maxValue)
    // A range already in bounds is returned exactly as passed.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packTextRange(coercedStart, coercedEnd)
}

/** Packs a non-negative start and end into one value, start in the high half. */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0) {
        throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
    }
    if (end < 0) {
        throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }
    // Start 3 and end 7 pack to 0x0000000300000007. The mask stops the end value from spilling
    // into the high half.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/** Packs two floats by their raw bits, [first] in the high half. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The second value's bits are masked because negative floats have negative raw bits, whose
    // sign extension would overwrite the high half. For example, packFloats(1f, -1f) gives
    // 0x3F800000BF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Whether the point lies in [rect], edges included. */
fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
    // Both edges are inclusive, so a point exactly on the right or bottom edge counts. A NaN
    // coordinate fails every comparison and returns false.
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

/** Converts an int or long array to a long array; anything else gives null. */
fun toLongArrayOrNull(value: Serializable?): LongArray? {
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        // A LongArray is returned as the same instance, so later writes to it are shared. An
        // IntArray is widened into a new array. null or any other type gives null.
        return value
    }
    return null
}

/** Creates a view model through its no-argument constructor. */
fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        // Only a no-argument constructor works, and the three reflective failures are wrapped with
        // the class name. An exception thrown inside the constructor, or a class that is not a
        // ViewModel, surfaces without this wrapping.
        return modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/** Duration stored in milliseconds. */
fun durationOfMillis(millis: Long): Duration = Duration((millis shl 1) + 1L)

/** Duration from milliseconds, stored in nanoseconds when they fit. */
fun durationOfMillisNormalized(millis: Long): Duration {
    // Nanoseconds are stored shifted left by one, so they must stay within about ±2^62. Millis
    // from -4611686018426 to 4611686018426 stay under that after multiplying by 1,000,000. For
    // example, 4611686018426 ms becomes 4611686018426000000 ns, just below 4611686018427387904.
    return if (-4611686018426L <= millis && millis < 4611686018427L) {
        durationOfNanos(millis * 1000000)
    } else {
        // Wider values are kept as milliseconds, clamped to ±(2^62 − 1) so that shifting left and
        // adding the low tag bit of 1 cannot overflow a Long. durationOfNanos leaves that bit 0.
        durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

/** Duration stored in nanoseconds. */
fun durationOfNanos(nanos: Long): Duration = Duration(nanos shl 1)

/** Entries list backed by [entries]. */
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> {
    return kotlin.enums.enumEntries(entries)
}

/** Equality of two font loading strategy values. */
fun fontLoadingStrategyEquals(first: Int, second: Int): Boolean {
    return first == second
}

/** Escapes bytes as in a C string literal; other non-printable bytes become octal escapes. */
fun escapeBytes(input: ByteString): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b = input.byteAt(i).toInt()
        // byteAt sign-extends, so bytes from 0x80 up arrive negative and fall through to the octal
        // branch.
        when (b) {
            '"'.code -> builder.append("\\\"")
            '\''.code -> builder.append("\\'")
            '\\'.code -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // 127 is outside this range and is written as "\177".
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // The masks take the three octal digits of the low 8 bits, so byte 0xFF (-1)
                    // becomes "\377" and 0 becomes "\000". There are always three digits, so a
                    // following digit character cannot merge into the escape.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/** Joins the elements of [list] with [separator]. */
fun joinWithSeparator(
    list: List<Any?>,
    separator: CharSequence = ", ",
    transform: ((Any?) -> CharSequence)? = null,
): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in 0 until list.size) {
        val element = list[index]
        // Counting from the first element puts the separator before every element except the
        // first. [1, null, "a"] gives "1, null, a", and an empty list gives "".
        if (++count > 1) {
            builder.append(separator)
        }
        when {
            // transform, when given, is applied to every element, null included.
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

/** Maps an answer's string resource to its paired string resource. */
fun pairedResource(resId: Int): Int {
    return when (resId) {
        2131820590 -> 2131820591
        2131821018 -> 2131821019
        2131821692 -> 2131821693
        else -> 2131821604
    }
}

/** Name of the table modification trigger. */
fun triggerName(tableName: String, triggerType: String): String {
    // The name is wrapped in backticks so it is one quoted SQL identifier. ("user", "INSERT")
    // becomes room_table_modification_trigger_user_INSERT inside backticks.
    return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
}

fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

/** Parses a long, saturating digit-only values longer than 16 digits. */
fun parseOverLongIsoComponent(value: String): Long {
    val length = value.length
    val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
    // Only plain digit strings, after an optional sign, are saturated. For example,
    // "+99999999999999999" (17 digits) returns Long.MAX_VALUE, and the same with '-' returns
    // Long.MIN_VALUE.
    if (length - startIndex > 16 && (startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
        return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
    // Anything else goes to toLong, which throws NumberFormatException on fractions, stray signs
    // or an empty string. A leading '+' is dropped first.
    return (if (value.startsWith("+")) value.drop(1) else value).toLong()
}

fun intKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)

/** Duration of [value] in [unit]. */
fun intToDuration(value: Int, unit: DurationUnit): Duration {
    // Up to seconds, an Int always fits in nanoseconds. Int.MAX_VALUE seconds is about 2.1e18 ns,
    // below the 4.6e18 limit, so only minutes and larger take the long path.
    return if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        longToDuration(value.toLong(), unit)
    }
}

/** Duration of [value] in [unit], in milliseconds when nanoseconds would overflow. */
fun longToDuration(value: Long, unit: DurationUnit): Duration {
    // This is the largest nanosecond count still kept in nanosecond form, expressed in the
    // caller's unit. It is about 4611686018 for SECONDS and 53375 for DAYS.
    val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    // Inside this window, converting to nanoseconds cannot overflow.
    if (-maxNsInUnit <= value && value <= maxNsInUnit) {
        return durationOfNanos(convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS))
    }
    // Outside it, TimeUnit.convert saturates at Long.MIN_VALUE or Long.MAX_VALUE, and the clamp
    // then fits the millisecond storage range. Oversized inputs become the largest representable
    // duration instead of wrapping.
    return durationOfMillis(
        DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

fun fontLoadingStrategyToString(value: Int): String {
    // Values other than 0, 1 and 2 are not rejected; they are rendered as Invalid(value=…).
    return if (fontLoadingStrategyEquals(value, 0)) "Blocking"
    else if (fontLoadingStrategyEquals(value, 1)) "Optional"
    else if (fontLoadingStrategyEquals(value, 2)) "Async"
    else "Invalid(value=$value)"
}

/** Throws unless [index] is a valid index of [list]. */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    // A list of size 3 accepts 0..2; an empty list rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/** Throws unless [fromIndex]..[toIndex] is a valid sub-range of [list]. */
fun checkSubListIndex(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // Order is checked before bounds, so (5, 2) reports the ordering error even on an empty list.
    // toIndex may equal size because the end is exclusive, and fromIndex == toIndex is a valid
    // empty range.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/** Navigation controller with nav graph, composable and dialog navigators. */
fun createNavController(context: Context): NavHostController {
    val navController = NavHostController(context)
    val navigatorProvider = navController.navigatorProvider
    // The graph navigator gets the provider so nested graphs can find the other navigators. All
    // three must be registered before a graph with composable or dialog destinations is set.
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navController.navigatorProvider.addNavigator(ComposeNavigator())
    navController.navigatorProvider.addNavigator(DialogNavigator())
    return navController
}

/** Parses an ISO-8601 duration such as "-PT1H30M" or "P2DT0.5S". */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    val firstChar = value[0]
    val signLength = if (firstChar == '+' || firstChar == '-') 1 else 0
    // Only '-' negates; "+P1D" is positive.
    val isNegative = signLength > 0 && value.startsWith('-')
    if (length <= signLength) {
        throw IllegalArgumentException("No components")
    }
    if (value[signLength] != 'P') {
        throw IllegalArgumentException()
    }
    var index = signLength + 1
    // "P" or "-P" alone has no components and throws.
    if (index == length) {
        throw IllegalArgumentException()
    }
    var prevUnit: DurationUnit? = null
    var result = Duration.ZERO
    var isTimeComponent = false
    while (index < length) {
        if (value[index] == 'T') {
            // A second 'T', or a 'T' with nothing after it such as "PT", is rejected.
            if (isTimeComponent || ++index == length) {
                throw IllegalArgumentException()
            }
            isTimeComponent = true
            continue
        }
        var end = index
        while (end < value.length) {
            val c = value[end]
            // The scan also takes '+', '-' and '.', so a sign or fraction stays inside its
            // component. A mix like "1-2" is left for the number parsing to reject.
            if ((c < '0' || c > '9') && c !in "+-.") break
            end++
        }
        val component = value.substring(index, end)
        if (component.isEmpty()) {
            throw IllegalArgumentException()
        }
        val unitIndex = component.length + index
        // A number running to the end of the string has no unit letter, as in "PT5".
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1
        val unit = if (!isTimeComponent) {
            // Before 'T' only days are accepted; any other date unit letter throws.
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else {
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // DurationUnit is ordered from smallest to largest, so each component must use a strictly
        // smaller unit than the previous one. "PT1H30M" passes; "PT30M1H" and "PT1H1H" throw.
        if (prevUnit != null && prevUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        // Only seconds may carry a fraction, and only with a digit before the dot. "PT.5S" and
        // "PT1.5M" take the whole-number path, where toLong rejects them.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val wholePart = component.substring(0, dotIndex)
            // This already includes the earlier components, so result is replaced below rather
            // than added to.
            val whole = result + longToDuration(parseOverLongIsoComponent(wholePart), unit)
            // The fraction keeps its leading dot, so "0.5" yields ".5", which is 0.5 s or
            // 500000000 ns. "P2DT0.5S" is 2 days plus that.
            val fraction = component.substring(dotIndex).toDouble()
            val nanos = convertDurationUnit(fraction, unit, DurationUnit.NANOSECONDS)
            if (nanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = nanos.roundToLong()
            // Rounded nanoseconds inside the storable window stay exact; otherwise the fraction is
            // recomputed in milliseconds.
            result = whole + if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                durationOfNanos(roundedNanos)
            } else {
                durationOfMillisNormalized(
                    convertDurationUnit(fraction, unit, DurationUnit.MILLISECONDS).roundToLong()
                )
            }
        } else {
            result += longToDuration(parseOverLongIsoComponent(component), unit)
        }
        prevUnit = unit
    }
    // The sign applies to the whole value: "-PT1H30M" is minus 90 minutes.
    return if (isNegative) -result else result
}

fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
// </editor-fold>
