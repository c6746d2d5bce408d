/*
 * Builds the Jetpack Compose screen that shows an assessment outcome for each of the four
 * AdhdResult values. AdhdResultScreen sets up a Scaffold with a top bar and a vertically scrolling
 * Column. Into that column it emits ResultTitle, then one band body chosen by the result, then the
 * Content section that follows every band. The band bodies are flat sequences of small building
 * blocks (headings, bulleted pairs, icons, spacers, dividers), and each block resolves its string
 * id through stringResource during composition. The close and retry callbacks pass from the screen
 * down to both the top bar and the action buttons.
 */
package app.adhd.result

import app.archetype2.ResultTopBar
import app.selbevex.screens.FeedbackCard
import app.theme.ColorPalette
import app.ui.ActionButton
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.model.AdhdResult
import app.callback.MessageCallback
import app.ui.screens2.highlightText
import app.ui.ActionUpdate
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** The navigation actions of the report (close, retry) are plain () -> Unit. */
private typealias TutorialNavAction = () -> Unit

/**
 * Draws a bullet glyph beside a column with the item text in body colour and, below it, the detail
 * in secondary colour at medium weight. Both arguments are string resource ids. The row has no
 * bottom padding, so a run of items is spaced only by each item's own 12dp top padding.
 */
@Composable
fun BulletedItem(textId: Int, detailId: Int) {
    Row(
        modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp)
    ) {
        Text(
            "•",
            modifier = Modifier.padding(end = 8.dp),
            color = ColorPalette.TextBody,
            style = MaterialTheme.typography.labelLarge
        )
        // The text and detail sit in their own column to the right of the bullet, so wrapped lines
        // stay indented instead of running under the glyph.
        Column {
            Text(
                text = stringResource(textId),
                color = ColorPalette.TextBody,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                stringResource(detailId),
                color = ColorPalette.TextSecondary,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}

/**
 * Has only horizontal padding, so the space above and below a heading comes from the caller's
 * spacers or from the next block's top padding.
 */
@Composable
fun HeadingText(textId: Int) {
    Text(
        text = stringResource(textId),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = ColorPalette.TextPrimary,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The image is decorative because contentDescription is null. FillWidth scales it to the width
 * left after 24dp padding on each side, and its height follows the drawable's aspect ratio.
 */
@Composable
fun PrimaryIcon() {
    Image(
        painter = painterResource(R.drawable.ic_chart_line),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun SecondaryIcon() {
    Image(
        painter = painterResource(R.drawable.ic_cog_wheel),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Emits straight into the caller's Column with no container of its own, so the call order here is
 * the order on screen. Unlike the other three bands, its intro is plain ResourceStringText rather
 * than text built by highlightText.
 */
@Composable
fun NoSymptomsResultContent() {
    HeadingText(2131822143)
    ResourceStringText(2131821700)
    LargeSpacer()
    Divider()
    LargeSpacer()
    HeadingText(2131822013)
    BulletedItem(2131820978, 2131820979)
    BulletedItem(2131821001, 2131821002)
    BulletedItem(2131821075, 2131821076)
    BulletedItem(2131821886, 2131821891)
    BulletedItem(2131820983, 2131820984)
    BulletedItem(2131820580, 2131820581)
    BulletedItem(2131821325, 2131821326)
    SecondaryIcon()
    HeadingText(2131821772)
    BulletedItem(2131821086, 2131821087)
    BulletedItem(2131820739, 2131820740)
    BulletedItem(2131821012, 2131821013)
    LargeSpacer()
    Divider()
    PrimaryIcon()
    HeadingText(2131821153)
    BulletedItem(2131821105, 2131821106)
    BulletedItem(2131821874, 2131821875)
    BulletedItem(2131822002, 2131822003)
    BulletedItem(2131821796, 2131821797)
    BulletedItem(2131821399, 2131821400)
    LargeSpacer()
    Divider()
    FooterImage()
    HeadingText(2131820801)
    ResourceStringText(2131820802)
}

/**
 * Mild, Moderate and Severe share one skeleton: a highlighted intro, a first bulleted section, a
 * second bulleted section, the footer image, two trailing headed paragraphs and HeaderImage at the
 * end. They differ only in the ids they pass.
 */
@Composable
fun MildResultContent() {
    HeadingText(2131822143)
    AnnotatedText(
        highlightText(stringResource(2131821587), stringResource(2131821586), ColorPalette.TextBody, false)
    )
    SecondaryIcon()
    HeadingText(2131821110)
    BulletedItem(2131820708, 2131820709)
    BulletedItem(2131821725, 2131821726)
    BulletedItem(2131821890, 2131821887)
    BulletedItem(2131821290, 2131821291)
    LargeSpacer()
    Divider()
    PrimaryIcon()
    HeadingText(2131821774)
    BulletedItem(2131820915, 2131820916)
    BulletedItem(2131822079, 2131822082)
    BulletedItem(2131820743, 2131820744)
    BulletedItem(2131821992, 2131821993)
    BulletedItem(2131821397, 2131821398)
    LargeSpacer()
    Divider()
    FooterImage()
    LargeSpacer()
    HeadingText(2131820801)
    ResourceStringText(2131820802)
    LargeSpacer()
    Divider()
    LargeSpacer()
    HeadingText(2131821064)
    ResourceStringText(2131821065)
    HeaderImage()
}

/**
 * Uses the same first-section heading ids as Mild but pairs each with its own detail id. The
 * second section passes exactly the same pairs as Mild.
 */
@Composable
fun ModerateResultContent() {
    HeadingText(2131822143)
    AnnotatedText(
        highlightText(stringResource(2131821598), stringResource(2131821597), ColorPalette.TextBody, false)
    )
    SecondaryIcon()
    HeadingText(2131821110)
    BulletedItem(2131820708, 2131820710)
    BulletedItem(2131821725, 2131821727)
    BulletedItem(2131821890, 2131821888)
    BulletedItem(2131821290, 2131821292)
    LargeSpacer()
    Divider()
    PrimaryIcon()
    HeadingText(2131821774)
    BulletedItem(2131820915, 2131820916)
    BulletedItem(2131822079, 2131822082)
    BulletedItem(2131820743, 2131820744)
    BulletedItem(2131821992, 2131821993)
    BulletedItem(2131821397, 2131821398)
    LargeSpacer()
    Divider()
    FooterImage()
    LargeSpacer()
    HeadingText(2131820801)
    ResourceStringText(2131820802)
    LargeSpacer()
    Divider()
    LargeSpacer()
    HeadingText(2131821064)
    ResourceStringText(2131821065)
    HeaderImage()
}

/**
 * The first section again reuses Mild's heading ids with different details. The second section
 * lists seven bullets where the other two bands list five.
 */
@Composable
fun SevereResultContent() {
    HeadingText(2131822143)
    AnnotatedText(
        highlightText(stringResource(2131821966), stringResource(2131821965), ColorPalette.TextBody, false)
    )
    SecondaryIcon()
    HeadingText(2131821110)
    BulletedItem(2131820708, 2131820711)
    BulletedItem(2131821725, 2131821728)
    BulletedItem(2131821890, 2131821889)
    BulletedItem(2131821290, 2131821293)
    LargeSpacer()
    Divider()
    PrimaryIcon()
    HeadingText(2131821774)
    BulletedItem(2131821955, 2131821956)
    BulletedItem(2131822002, 2131822004)
    BulletedItem(2131822080, 2131822081)
    BulletedItem(2131820743, 2131820744)
    BulletedItem(2131821992, 2131821993)
    BulletedItem(2131821594, 2131821595)
    BulletedItem(2131821397, 2131821398)
    LargeSpacer()
    Divider()
    FooterImage()
    HeadingText(2131820801)
    ResourceStringText(2131820802)
    LargeSpacer()
    Divider()
    LargeSpacer()
    HeadingText(2131821064)
    ResourceStringText(2131821065)
    HeaderImage()
}

/**
 * The when is an expression with no else branch, so adding an AdhdResult value stops compilation
 * here until that value gets a title id. For Moderate and Severe, the title id is the same id
 * their band passes as the second argument to highlightText.
 */
@Composable
fun ResultTitle(result: AdhdResult) {
    val titleId = when (result) {
        AdhdResult.Mild -> 2131821585
        AdhdResult.NoSymptoms -> 2131821698
        AdhdResult.Severe -> 2131821965
        AdhdResult.Moderate -> 2131821597
    }
    Text(
        text = stringResource(titleId),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = ColorPalette.TextPrimary,
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Takes an already resolved string rather than an id. It uses the same headlineSmall size as the
 * title but keeps the default weight.
 */
@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 24.dp),
        color = ColorPalette.TextBody,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Wraps the resolved string in an AnnotatedString with no spans, so plain text gets the same
 * padding and style as highlighted text in AnnotatedText.
 */
@Composable
fun ResourceStringText(textId: Int) {
    AnnotatedText(AnnotatedString(stringResource(textId)))
}

/**
 * The whole text element is the click target, not only a span, and the underline is the only
 * visual hint that it opens an address.
 */
@Composable
fun LinkText(textId: Int, url: String) {
    // Read during composition because a CompositionLocal can't be read inside the non-composable
    // click lambda.
    val uriHandler = LocalUriHandler.current
    val string = stringResource(textId)
    Text(
        text = string,
        modifier = Modifier
            .padding(start = 24.dp, top = 12.dp, end = 24.dp)
            .clickable { uriHandler.openUri(url) },
        color = ColorPalette.TextBody,
        style = MaterialTheme.typography.labelLarge.copy(textDecoration = TextDecoration.Underline)
    )
}

/**
 * Shared renderer for both plain and highlighted text. TextSecondary applies only to characters
 * without their own span colour, because span colours override it.
 */
@Composable
fun AnnotatedText(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = ColorPalette.TextSecondary,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * The three spacers give fixed vertical gaps of 8, 12 and 24 dp.
 */
@Composable
fun SmallSpacer() {
    Spacer(Modifier.height(8.dp))
}

@Composable
fun MediumSpacer() {
    Spacer(Modifier.height(12.dp))
}

@Composable
fun LargeSpacer() {
    Spacer(Modifier.height(24.dp))
}

/**
 * Sets no contentScale, so the default Fit applies. Despite its name, it is the last element
 * emitted by the Mild, Moderate and Severe bodies.
 */
@Composable
fun HeaderImage() {
    Image(
        painter = painterResource(R.drawable.adhd_result_background_art),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)
    )
}

/**
 * Uses vertical padding only, so it spans the full width, while the other images are inset
 * horizontally.
 */
@Composable
fun FooterImage() {
    Image(
        painter = painterResource(R.drawable.privacy_footer),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Inset by 24dp so the line starts and ends in line with the text blocks.
 */
@Composable
fun Divider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 24.dp),
        color = ColorPalette.DividerColor
    )
}

/**
 * Renders the closing section that follows every band. It uses named R.string ids, whereas the
 * band bodies use raw integers. isDialog is only forwarded to FeedbackCard.
 */
@Composable
fun Content(
    isDialog: Boolean,
    onClose: TutorialNavAction,
    onRetry: TutorialNavAction,
    onLeaveFeedback: () -> Unit
) {
    HeadingText(R.string.adhd_result_next_steps)
    ResourceStringText(R.string.adhd_result_diagnosis_disclaimer)
    LargeSpacer()

    HeadingText(R.string.adhd_result_detailed_info)
    LinkText(
        R.string.adhd_result_source_mayo_clinic,
        "https://www.mayoclinic.org/diseases-conditions/adult-adhd/symptoms-causes/syc-20350878"
    )
    LinkText(
        R.string.adhd_result_source_webmd,
        "https://www.webmd.com/add-adhd/attention-deficit-hyperactivity-disorder-adhd"
    )
    LinkText(
        R.string.adhd_result_source_nimh,
        "https://www.nimh.nih.gov/health/topics/attention-deficit-hyperactivity-disorder-adhd"
    )
    LargeSpacer()

    // Modifier order matters: the first padding moves the border 24dp in from the edges, and the
    // padding after the border puts 8dp of space inside it.
    FeedbackCard(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .border(1.dp, ColorPalette.BorderColor, MaterialTheme.shapes.small)
            .padding(8.dp),
        headlineId = ActionUpdate,
        onLeaveFeedback = onLeaveFeedback,
        isDialog = isDialog
    )
    LargeSpacer()

    // Action row: both buttons share the width equally
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        ActionButton(
            textId = R.string.adhd_result_action_return_home,
            onClick = onClose,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        // The 12dp gap is taken out before the weights split the rest. For example, a 360dp wide
        // row loses 48dp to padding, leaving 312; minus 12 leaves 300, so each button gets 150.
        Spacer(Modifier.width(12.dp))
        ActionButton(
            textId = R.string.adhd_result_action_retry_assessment,
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }

    LargeSpacer()
}

/**
 * isDialog defaults to false. onClose is wired to both the top bar and the return-home button. The
 * scroll state is remembered without a key, so if adhdResult changes while the screen stays
 * composed, the scroll position is kept.
 */
@Composable
fun AdhdResultScreen(
    adhdResult: AdhdResult,
    onClose: TutorialNavAction,
    onRetry: TutorialNavAction,
    onLeaveFeedback: () -> Unit,
    isDialog: Boolean = false
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            ResultTopBar(onClose = onClose)
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
            // The title and the body of the band change with adhdResult. Content renders the same
            // for every result.
            ResultTitle(adhdResult)
            // Exactly one band body is emitted, between the title and Content, into the same
            // Column.
            when (adhdResult) {
                AdhdResult.NoSymptoms -> NoSymptomsResultContent()
                AdhdResult.Mild -> MildResultContent()
                AdhdResult.Moderate -> ModerateResultContent()
                AdhdResult.Severe -> SevereResultContent()
            }
            Content(
                isDialog = isDialog,
                onClose = onClose,
                onRetry = onRetry,
                onLeaveFeedback = onLeaveFeedback
            )
        }
    }
}

/**
 * Sends up to two events, in order. First comes "message: exception message", but only when the
 * exception's message is non-null; for example, "Load failed" with "timeout" becomes "Load failed:
 * timeout". The second event carries the full text from stackTraceToString, which includes the
 * exception line and any causes.
 */
fun Exception.logError(logger: MessageCallback, message: String) {
    this.message?.let { logger.onEvent("$message: $it") }
    stackTrace?.let {
        logger.onEvent("Stack trace: ${stackTraceToString()}")
    }
}
