/*
 * Renders a scrollable, full-screen detail report for one archetype as a ContentSlot. The host
 * invokes the object with its inner padding, and the composable builds one top-aligned Column,
 * derives the mapper settings once per archetype, and then emits headlines, a highlighted intro,
 * images and bullet sections in a fixed order. Most sections pick their string or drawable
 * resource ids from a when over the settings' variant, with entries for 0 through 10 and one
 * shared else entry for every other value. The pair feeds both the intro note and the closing
 * strengths section, and the expanded flag and three callbacks go unchanged to the action buttons
 * at the end.
 */
package app.archetype2

import app.archetype3.ArchetypeMapper
import app.compose.screen.ArchetypeScreens
import app.compose.screen.localizedName
import app.compose.slot.ContentSlot
import app.scroll.contentScroll
import app.scroll.rememberContentScroll
import app.ui.screens2.highlightText
import app.theme.ColorPalette
import app.util.StringUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.norririx.selbevex.archetype.Archetype
import kotlin.Pair

// The report's actions are plain callbacks here, as in AdhdResultScreensKt.
private typealias TutorialNavAction = () -> Unit

/**
 * Every constructor value is a read-only property, so showing another archetype or wiring other
 * callbacks means building a new instance. Only archetype drives the variant-dependent sections,
 * archetypePair supplies the two names listed in the intro and the strengths section, and
 * isExpanded with the three callbacks is used for nothing but forwarding to ActionButtons.
 */
class ArchetypeDetailContent(
    val archetype: Archetype,
    val archetypePair: Pair<Archetype, Archetype>,
    val isExpanded: Boolean,
    val primaryAction: TutorialNavAction,
    val secondaryAction: TutorialNavAction,
    val onDismiss: () -> Unit
) : ContentSlot {

    /**
     * Must run inside composition because it uses remember and stringResource; innerPadding is
     * whatever the host passes to a ContentSlot.
     */
    @Composable
    override operator fun invoke(innerPadding: PaddingValues) {
        // Modifier order matters: background comes before padding, so the screen colour also fills
        // the inset area around the content, and the scroll modifier is applied last, after the
        // padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.screenBackground, RectangleShape)
                .padding(innerPadding)
                .contentScroll(rememberContentScroll())
        ) {
            // Computed when this call enters composition or the archetype changes, and reused on
            // other recompositions. Every section below branches on its variant.
            val levelSettings = remember(archetype) { ArchetypeMapper.forArchetype(archetype) }
            // The header, a headline in the primary accent and a paragraph, uses fixed resource
            // ids and looks the same for every archetype.
            ArchetypeScreens.LargeSpacer()
            ArchetypeScreens.Headline(text = stringResource(2131821761), color = ColorPalette.primaryAccent)
            ArchetypeScreens.MediumSpacer()
            ArchetypeScreens.Paragraph(
                textId = 2131822142
            )
            ArchetypeScreens.SmallSpacer()
            // Intro note with the archetype and its strengths/weaknesses highlighted
            val archetypeNote = stringResource(2131820991, archetype.localizedName())
            // The two localized names from archetypePair are passed to StringUtils.concat with a
            // comma and a space between them, and the result fills the strengths template.
            val strengthsNote = stringResource(
                2131821954,
                StringUtils.concat(archetypePair.first.localizedName(), ", ", archetypePair.second.localizedName())
            )
            // Both notes are formatted into an outer template and then highlighted in two passes:
            // the inner call marks archetypeNote in the primary accent, and its result goes to the
            // outer call, which marks strengthsNote in the secondary accent. The same note strings
            // formatted into the template are passed again as the targets, so changing one without
            // the other would change what is marked.
            ArchetypeScreens.RichParagraph(
                text = highlightText(
                    highlightText(
                        stringResource(2131820696, archetypeNote, strengthsNote),
                        archetypeNote,
                        ColorPalette.primaryAccent,
                        true
                    ),
                    strengthsNote,
                    ColorPalette.secondaryAccent,
                    true
                )
            )
            // The only image that depends on the archetype; every later SectionImage uses a fixed
            // id. A variant of 11, -1 or any other value outside 0 to 10 gets the else drawable.
            ArchetypeScreens.SectionImage(
                drawableId = when (levelSettings.variant) {
                    0 -> 2131165794
                    1 -> 2131165853
                    2 -> 2131165861
                    3 -> 2131165907
                    4 -> 2131166055
                    5 -> 2131166224
                    6 -> 2131166632
                    7 -> 2131166655
                    8 -> 2131166667
                    9 -> 2131166817
                    10 -> 2131166824
                    else -> 2131166826
                }
            )
            ArchetypeScreens.MediumSpacer()
            // Unlike the other sections, the title id comes from levelSettings.titleId() rather
            // than from a when table in this file.
            ArchetypeScreens.Headline(
                text = stringResource(levelSettings.titleId())
            )
            // The label id is the same for every variant; only the paragraph text id is chosen per
            // variant.
            ArchetypeScreens.LabeledParagraph(
                labelId = 2131820913,
                textId = when (levelSettings.variant) {
                    0 -> 2131820795
                    1 -> 2131820895
                    2 -> 2131820944
                    3 -> 2131821043
                    4 -> 2131821131
                    5 -> 2131821319
                    6 -> 2131821359
                    7 -> 2131821433
                    8 -> 2131821531
                    9 -> 2131821852
                    10 -> 2131821915
                    else -> 2131821939
                })
            // Fixed title id with exactly three item ids per variant, including the else case.
            ArchetypeScreens.BulletSection(
                titleId = 2131821997,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820792, 2131820793, 2131820794)
                    1 -> listOf(2131820892, 2131820893, 2131820894)
                    2 -> listOf(2131820941, 2131820942, 2131820943)
                    3 -> listOf(2131821040, 2131821041, 2131821042)
                    4 -> listOf(2131821128, 2131821129, 2131821130)
                    5 -> listOf(2131821316, 2131821317, 2131821318)
                    6 -> listOf(2131821356, 2131821357, 2131821358)
                    7 -> listOf(2131821430, 2131821431, 2131821432)
                    8 -> listOf(2131821528, 2131821529, 2131821530)
                    9 -> listOf(2131821849, 2131821850, 2131821851)
                    10 -> listOf(2131821912, 2131821913, 2131821914)
                    else -> listOf(2131821936, 2131821937, 2131821938)
                })
            // Same shape as the previous section: a fixed title and three item ids per variant.
            ArchetypeScreens.BulletSection(
                titleId = 2131822115,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820797, 2131820798, 2131820799)
                    1 -> listOf(2131820897, 2131820898, 2131820899)
                    2 -> listOf(2131820946, 2131820947, 2131820948)
                    3 -> listOf(2131821045, 2131821046, 2131821047)
                    4 -> listOf(2131821133, 2131821134, 2131821135)
                    5 -> listOf(2131821321, 2131821322, 2131821323)
                    6 -> listOf(2131821361, 2131821362, 2131821363)
                    7 -> listOf(2131821435, 2131821436, 2131821437)
                    8 -> listOf(2131821533, 2131821534, 2131821535)
                    9 -> listOf(2131821854, 2131821855, 2131821856)
                    10 -> listOf(2131821917, 2131821918, 2131821919)
                    else -> listOf(2131821941, 2131821942, 2131821943)
                })
            // A divider and a fixed image close the first group of variant sections before the
            // second labeled paragraph.
            ArchetypeScreens.SectionDivider()
            ArchetypeScreens.SectionImage(2131166858)
            ArchetypeScreens.LabeledParagraph(
                labelId = 2131822071,
                textId = when (levelSettings.variant) {
                    0 -> 2131820796
                    1 -> 2131820896
                    2 -> 2131820945
                    3 -> 2131821044
                    4 -> 2131821132
                    5 -> 2131821320
                    6 -> 2131821360
                    7 -> 2131821434
                    8 -> 2131821532
                    9 -> 2131821853
                    10 -> 2131821916
                    else -> 2131821940
                })
            // The subtitle id is held in a val before the call and passed to the section below
            // along with its title and items.
            val subtitleId: Int = when (levelSettings.variant) {
                0 -> 2131820786
                1 -> 2131820886
                2 -> 2131820934
                3 -> 2131821034
                4 -> 2131821122
                5 -> 2131821310
                6 -> 2131821350
                7 -> 2131821424
                8 -> 2131821521
                9 -> 2131821843
                10 -> 2131821905
                else -> 2131821930
            }
            // The only section whose item count differs by variant: variants 2, 8 and 10 list five
            // ids, while all others, the else case included, list four, so code that assumes a
            // fixed count here would break.
            ArchetypeScreens.BulletSection(
                titleId = 2131821773,
                subtitleId = subtitleId,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820787, 2131820788, 2131820789, 2131820790)
                    1 -> listOf(2131820887, 2131820888, 2131820889, 2131820890)
                    2 -> listOf(2131820935, 2131820936, 2131820937, 2131820938, 2131820939)
                    3 -> listOf(2131821035, 2131821036, 2131821037, 2131821038)
                    4 -> listOf(2131821123, 2131821124, 2131821125, 2131821126)
                    5 -> listOf(2131821311, 2131821312, 2131821313, 2131821314)
                    6 -> listOf(2131821351, 2131821352, 2131821353, 2131821354)
                    7 -> listOf(2131821425, 2131821426, 2131821427, 2131821428)
                    8 -> listOf(2131821522, 2131821523, 2131821524, 2131821525, 2131821526)
                    9 -> listOf(2131821844, 2131821845, 2131821846, 2131821847)
                    10 -> listOf(2131821906, 2131821907, 2131821908, 2131821909, 2131821910)
                    else -> listOf(2131821931, 2131821932, 2131821933, 2131821934)
                })
            // Fixed divider, image and spacer; nothing here depends on the variant.
            ArchetypeScreens.SectionDivider()
            ArchetypeScreens.SectionImage(2131166830)
            ArchetypeScreens.LargeSpacer()
            // Fixed title id with three item ids per variant.
            ArchetypeScreens.BulletSection(
                titleId = 2131821865,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820783, 2131820784, 2131820785)
                    1 -> listOf(2131820883, 2131820884, 2131820885)
                    2 -> listOf(2131820931, 2131820932, 2131820933)
                    3 -> listOf(2131821031, 2131821032, 2131821033)
                    4 -> listOf(2131821119, 2131821120, 2131821121)
                    5 -> listOf(2131821307, 2131821308, 2131821309)
                    6 -> listOf(2131821347, 2131821348, 2131821349)
                    7 -> listOf(2131821421, 2131821422, 2131821423)
                    8 -> listOf(2131821518, 2131821519, 2131821520)
                    9 -> listOf(2131821840, 2131821841, 2131821842)
                    10 -> listOf(2131821902, 2131821903, 2131821904)
                    else -> listOf(2131821927, 2131821928, 2131821929)
                })
            ArchetypeScreens.SectionDivider()
            // A fixed image follows this divider before the next variant sections.
            ArchetypeScreens.SectionImage(2131165870)
            // Fixed title id with three item ids per variant.
            ArchetypeScreens.BulletSection(
                titleId = 2131821864,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820780, 2131820781, 2131820782)
                    1 -> listOf(2131820880, 2131820881, 2131820882)
                    2 -> listOf(2131820928, 2131820929, 2131820930)
                    3 -> listOf(2131821028, 2131821029, 2131821030)
                    4 -> listOf(2131821116, 2131821117, 2131821118)
                    5 -> listOf(2131821304, 2131821305, 2131821306)
                    6 -> listOf(2131821344, 2131821345, 2131821346)
                    7 -> listOf(2131821418, 2131821419, 2131821420)
                    8 -> listOf(2131821515, 2131821516, 2131821517)
                    9 -> listOf(2131821837, 2131821838, 2131821839)
                    10 -> listOf(2131821899, 2131821900, 2131821901)
                    else -> listOf(2131821924, 2131821925, 2131821926)
                })
            // The last variant-dependent section: a fixed title and three item ids per variant.
            ArchetypeScreens.BulletSection(
                titleId = 2131821978,
                itemIds = when (levelSettings.variant) {
                    0 -> listOf(2131820777, 2131820778, 2131820779)
                    1 -> listOf(2131820877, 2131820878, 2131820879)
                    2 -> listOf(2131820925, 2131820926, 2131820927)
                    3 -> listOf(2131821025, 2131821026, 2131821027)
                    4 -> listOf(2131821113, 2131821114, 2131821115)
                    5 -> listOf(2131821301, 2131821302, 2131821303)
                    6 -> listOf(2131821341, 2131821342, 2131821343)
                    7 -> listOf(2131821415, 2131821416, 2131821417)
                    8 -> listOf(2131821512, 2131821513, 2131821514)
                    9 -> listOf(2131821834, 2131821835, 2131821836)
                    10 -> listOf(2131821896, 2131821897, 2131821898)
                    else -> listOf(2131821921, 2131821922, 2131821923)
                })
            ArchetypeScreens.SectionDivider()
            ArchetypeScreens.SectionImage(2131165869)
            // The same archetypePair used for the intro note is rendered again here through the
            // shared strengths section.
            ArchetypeScreens.StrengthsSection(archetypePair = archetypePair)
            ArchetypeScreens.MediumSpacer()
            // The flag and callbacks are forwarded unchanged; this class never calls them itself,
            // so what each button does is decided by whoever constructs it.
            ArchetypeScreens.ActionButtons(isExpanded = isExpanded, primaryAction = primaryAction, secondaryAction = secondaryAction, onDismiss = onDismiss)
        }
    }
}
