/*
 * Builds two onboarding question pages. BonusPanel stacks a title, subtitles and four fixed boost
 * lines drawn by InfoBanner, then a button that sends BonusPanelEvents.OnBackClick.
 * SharedTransitionPanel lays six labelled bubbles from MetricItem over a square picture, then
 * shows a question grid. The grid content and the continue listener share one remembered state
 * list, and the continue button is enabled only while that list holds something. InfoBanner and
 * ContinueButton are called with the current composer and a changed mask of 0, and InfoBanner
 * registers SwitchFunction2 as its own restart block.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.ui.screens2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.runComposable
import app.compose.screens.SwitchFunction2
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selbevex.screens.drawTitleResource
import app.theme.ColorPalette
import app.ui.BonusPanelEvents
import app.ui.ContinueButton
import app.ui.SelectionEventLambda as EventListener
import app.ui.ItemModel
import app.compose.screens.SwitchFunction1 as GridContentLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.theme.CalculatorColor
import app.ui.theme.CrystalColor
import app.ui.theme.IncomeColor
import app.ui.theme.MagicColor
import com.norririx.selbevex.R
import grid.QuestionGridCells
import onboarding.OnboardingEvent
import theme.AppColors
import transitions.SharedContinueButton
import ui.SubtitleText

// Two onboarding question pages from CalculatorScreens.kt: the training boost stats and the
// target zones.

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BonusPanel(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (BonusPanelEvents) -> Unit
) {
    // The inner column carries the status bar padding and all the text; the button below it is the
    // outer column's second child.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.statusBarsPadding()) {
            drawTitleResource(R.string.bonus_panel_title)
            SubtitleText(text = R.string.bonus_panel_subtitle)
            Spacer(modifier = Modifier.height(8.dp))

            SubtitleText(R.string.calc_stat_current_value)

            Spacer(modifier = Modifier.height(8.dp))
            // Rebuilt on every recomposition and shown in list order. The stats ranges are fixed
            // literal text, not resources.
            val list = listOf(
                ItemModel(
                    text = R.string.boss_stat_bonus,
                    color = IncomeColor,
                    boost = "+10-20%",
                    icon = R.drawable.income_icon
                ),
                ItemModel(
                    text = R.string.heroes_required,
                    color = MagicColor,
                    boost = "+15-20%",
                    icon = R.drawable.magic_icon
                ),
                ItemModel(
                    text = R.string.hp_boss,
                    color = CalculatorColor,
                    boost = "+10-15%",
                    icon = R.drawable.calculator
                ),
                ItemModel(
                    text = R.string.boss_reward,
                    color = CrystalColor,
                    boost = "+10-15%",
                    icon = R.drawable.crystal
                )
            )
            // InfoBanner is a plain function, so each line is drawn by passing it the current
            // composer and a changed mask of 0. The four lines appear in list order.
            list.forEach { item ->
                InfoBanner(item, currentComposer, 0)
            }

            Spacer(modifier = Modifier.height(8.dp))
            SubtitleText(R.string.statistics)
        }
        // Placed outside the status-bar-padded column, so this back button is not pushed down by
        // the status bar inset.
        ContinueButton({ onEvent(BonusPanelEvents.OnBackClick) }, sharedTransitionScope, animatedVisibilityScope, currentComposer, 0)
    }
}

@Composable
fun SharedTransitionPanel(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        drawTitleResource(2131820826)

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // A square box as wide as the page. The picture is cropped to fill it, and each bubble
            // is placed by an alignment plus padding. Bubbles are drawn in call order, so a later
            // one covers an earlier one where they meet.
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(2131165778),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // With a centre alignment, padding shifts the bubble by half its amount: top =
                // 30dp puts it 15dp below the vertical centre, 40dp in from the right edge.
                MetricItem(
                    Modifier.align(Alignment.CenterEnd).padding(top = 30.dp, end = 40.dp),
                    2131821405, ColorPalette.metricOnePrimary, ColorPalette.metricOneSecondary
                )
                // With a top-start alignment the padding is a plain offset: 30dp from the left
                // edge and 100dp from the top.
                MetricItem(
                    Modifier.align(Alignment.TopStart).padding(start = 30.dp, top = 100.dp),
                    2131821786, ColorPalette.metricTwoPrimary, ColorPalette.metricTwoSecondary
                )
                // Offset 120dp from the top and 60dp from the right edge.
                MetricItem(
                    Modifier.align(Alignment.TopEnd).padding(top = 120.dp, end = 60.dp),
                    2131821571, ColorPalette.metricThreePrimary, ColorPalette.metricThreeSecondary
                )
                // This item alone passes an extra colour, a glow at 24% alpha.
                MetricItem(
                    Modifier.align(Alignment.CenterEnd).padding(top = 180.dp, end = 80.dp),
                    2131821730, ColorPalette.surface, ColorPalette.onSurface,
                    ColorPalette.metricFourGlow.copy(alpha = 0.24f)
                )
                // Sits 80dp from the left and 70dp above the bottom edge of the picture.
                MetricItem(
                    Modifier.align(Alignment.BottomStart).padding(start = 80.dp, bottom = 70.dp),
                    2131821580, ColorPalette.metricFivePrimary, ColorPalette.metricFiveSecondary
                )
                // Top = 80dp with a centre-start alignment puts this bubble 40dp below the
                // vertical centre, 20dp from the left.
                MetricItem(
                    Modifier.align(Alignment.CenterStart).padding(start = 20.dp, top = 80.dp),
                    2131820706, ColorPalette.metricSixPrimary, ColorPalette.metricSixSecondary
                )
            }
        }

        // The list is remembered so that it survives recomposition. The grid content, the enabled
        // check and the event listener all share this one instance.
        val stateList = remember { mutableStateListOf<Any>() }

        // remember builds the grid content once from the shared list and variant 1, so later
        // recompositions keep the same content lambda. The cast gives it the LazyGridScope
        // receiver type the grid expects.
        LazyVerticalGrid(
            columns = QuestionGridCells(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = remember { GridContentLambda(stateList, 1) } as LazyGridScope.() -> Unit
        )

        // The button is enabled only while the list holds at least one entry.
        val isEnabled = stateList.isNotEmpty()
        // The listener is keyed on onEvent, so a new callback replaces it instead of the old one
        // staying in use.
        val eventListener = remember(onEvent) { EventListener(stateList, onEvent) }

        // stateList is a snapshot list read during composition, so any change to it recomposes
        // this panel and recomputes isEnabled before the button is drawn again.
        SharedContinueButton(isEnabled, sharedTransitionScope, animatedVisibilityScope, eventListener)
    }
}


/**
 * One boost line: the icon in its colour, the text and the boost range. Called with the composer;
 * SwitchFunction2 (variant 1, its itemModelContent) is its restart block.
 */
fun InfoBanner(item: ItemModel, composer: Composer, changed: Int) {
    // Opens a restart group under a fixed key. It must be closed by the endRestartGroup call at
    // the end, or the composer's groups are left unbalanced.
    val composerImpl = composer.startRestartGroup(-2093318254)
    runComposable(composerImpl) { Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp)
            .background(AppColors.surfaceVariant, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier.size(32.dp))
        // weight(1f) gives the text all the width the icon and the boost leave, which keeps the
        // boost against the end.
        Text(
            text = stringResource(item.text),
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.bodyLarge
        )
        // The range is literal text in the line's colour, for example +10-20% in IncomeColor.
        Text(text = item.boost, color = item.color, style = MaterialTheme.typography.titleMedium)
    } }
    // endRestartGroup returns null when nothing read in the group can trigger a restart. Otherwise
    // the scope gets SwitchFunction2 with the same changed mask, variant 1 and the item, so
    // InfoBanner can be rerun alone.
    composerImpl.endRestartGroup()?.updateScope(SwitchFunction2(changed, 1, item))
}

/**
 * A zone's name in a bubble of its colours; glow, when given, rings the bubble.
 */
@Composable
fun MetricItem(modifier: Modifier, text: Int, color: Color, textColor: Color, glow: Color? = null) {
    // Modifier order makes the ring: the glow fills the outer circle, 4dp of padding follows, then
    // the bubble colour fills the inner circle. Without a glow the 4dp stays transparent but still
    // takes space. CircleShape rounds by half the shorter side, so wide text gives a pill.
    Text(
        text = stringResource(text),
        modifier = modifier
            .background(glow ?: Color.Transparent, CircleShape)
            .padding(4.dp)
            .background(color, CircleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = textColor,
        style = MaterialTheme.typography.labelMedium
    )
}
