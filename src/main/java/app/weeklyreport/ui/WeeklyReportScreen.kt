/*
 * Draws the weekly report from one WeeklyReportState, with onBack as its only callback. Beneath a
 * fixed header, a scrolling body shows a banner and title, the weekday list, the week's done/total
 * count, an overall progress bar, five category rows and, when any category scored, a score chart.
 * Each helper composable takes only the slice of state it shows and keeps no state of its own, so
 * every change comes through a new uiState.
 */
package app.weeklyreport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.util.ShowOptionList
import app.games.CacheStrategy
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norririx.selbevex.R
import report.CategoryProgress
import report.ReportDuration
import report.WeeklyReportState
import theme.AppColors

/**
 * The outer column fills the screen and is padded for the system bars. Only the inner column
 * scrolls, so the header stays pinned at the top while the body moves.
 */
@Composable
fun WeeklyReportScreen(uiState: WeeklyReportState, onBack: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.background, RectangleShape)
        .systemBarsPadding()) {
        Header(Modifier.background(AppColors.surface, RectangleShape), stringResource(R.string.weekly_reports), onBack)
        // rememberScrollState keeps the scroll position across recompositions. Without it, each
        // new uiState would jump the body back to the top.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(2131166915), contentDescription = null)
                Text(
                    uiState.title,
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.text,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The weekday list gets the current composer and a changed value of 0 as plain
            // arguments, as ShowOptionList's signature asks. It is padded outside and inside its
            // rounded surface background, so the card sits 24dp in from the edges.
            ShowOptionList(
                Modifier
                    .padding(24.dp)
                    .background(AppColors.surface, MaterialTheme.shapes.medium)
                    .padding(vertical = 32.dp),
                uiState.weekDays,
                currentComposer,
                0,
            )
            // The week's progress appears only as a "done/total" label with no bar; for example,
            // done 3 and total 7 reads "3/7".
            drawLevelLabel(uiState.weekProgress)
            // The overall progress gets both the label and a bar. A total of zero shows an empty
            // bar instead of dividing by zero.
            drawScoreRow(stringResource(2131820953), uiState.totalProgress)
            drawSubheading(Modifier.padding(horizontal = 24.dp), stringResource(2131822058))
            Spacer(modifier = Modifier.height(16.dp))
            // The five category rows draw whatever categories the set holds, so their order
            // follows the set's iteration order.
            drawStepIndicators(uiState.completedCategories)
            // The chart is drawn only when some category scored, so its top score is positive.
            if (uiState.dailyScores.values.any { it > 0L }) {
                // This subheading uses top and bottom padding of its own because it follows the
                // step rows, which have no trailing spacer.
                drawSubheading(
                    Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp),
                    stringResource(2131821375)
                )
                // Keys of dailyScores are looked up in gameInfo for each column's icon, so both
                // maps must use the same keys.
                drawScoreChart(pointsMap = uiState.dailyScores, gameData = uiState.gameInfo)
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Always draws five rows. Row i uses the set's i-th element in iteration order. Slots past the end
 * of the set show the generic row as not completed, and elements beyond five are not shown.
 */
@Composable
fun drawStepIndicators(steps: Set<CacheStrategy>) {
    (0..4).forEach { index ->
        val category = steps.elementAtOrNull(index)
        // A slot past the end of the set and the Test category both get the generic text, neutral
        // color and game icon. They differ only in isCompleted: for the set {Memory, Test}, row 0
        // is Memory and completed, row 1 is generic but completed, and rows 2 to 4 are generic and
        // not completed.
        val (text, color, icon) = if (category == null) Triple(stringResource(R.string.filter_result_game), AppColors.neutral, R.drawable.ic_game) else when (category) {
            CacheStrategy.Memory -> Triple(stringResource(R.string.category_memory), AppColors.categoryOne, R.drawable.ic_glasses)
            CacheStrategy.ProblemSolving -> Triple(stringResource(R.string.category_problem_solving), AppColors.categoryTwo, R.drawable.ic_brain)
            CacheStrategy.Attention -> Triple(stringResource(R.string.category_attention), AppColors.categoryThree, R.drawable.ic_binary)
            CacheStrategy.CreativeThinking -> Triple(stringResource(R.string.category_creative_thinking), AppColors.categoryFour, R.drawable.ic_lightbulb)
            CacheStrategy.Test -> Triple(stringResource(R.string.filter_result_game), AppColors.neutral, R.drawable.ic_game)
        }
        // Completion comes only from whether the slot holds a category, not from which category it
        // is.
        drawStepItem(text = text, res = icon, tint = color, isCompleted = category != null)
        // Spacers go only between rows, so five rows get four 8dp gaps and none after the last.
        if (index != 4) {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws up to five bottom-aligned bars, one per category, each scaled against the highest score,
 * with the category's icon under a baseline. The icon is loaded from a URL when gameData has one
 * for that key, and comes from a local drawable otherwise.
 */
@Composable
fun drawScoreChart(pointsMap: Map<String, Long>, gameData: Map<String, CategoryProgress>) {
    // Returning here keeps maxBy from running on an empty list, where it would throw.
    if (pointsMap.isEmpty()) return
    // Sorting is ascending, so the top category is drawn rightmost. Only the first five entries
    // get a column.
    val sortedPoints = pointsMap.toList().sortedBy { it.second }
    // Because the list is already sorted ascending, this equals the last element's score. For
    // {a=3, b=10, c=0} the order is c, a, b and maxPoints is 10.
    val maxPoints = sortedPoints.maxBy { it.second }.second

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .height(200.dp)
        .background(AppColors.surface, MaterialTheme.shapes.medium)
    ) {
        // There are always five columns. A slot without an entry gets a zero-height bar and the
        // fallback icon.
        repeat(5) { index ->
            val entry = sortedPoints.getOrNull(index)
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty slot counts as zero points, so its bar has zero height and it is never
                // highlighted while maxPoints is positive.
                val points = entry?.second ?: 0L

                // Bar height is relative to the best category
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                    // Every category tied with the top score is highlighted.
                    val color = if (points == maxPoints) AppColors.primary else AppColors.barInactive
                    // The bar's height is points over maxPoints of the box, for example 3/10 =
                    // 0.3. Padding comes after the height, so the top 16dp of that height is left
                    // blank and the colored part is 16dp shorter. When maxPoints is not positive,
                    // the fraction is 0 rather than a division by zero.
                    Box(modifier = Modifier
                        .fillMaxHeight(if (maxPoints > 0L) points.toFloat() / maxPoints else 0f)
                        .width(20.dp)
                        .padding(top = 16.dp)
                        .background(color, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    )
                }
                // The divider is the baseline the bars stand on, because each bar's box is
                // bottom-aligned just above it.
                HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.surfaceVariant)

                // Falls back to ic_empty when the category is missing from gameData.
                val drawableId = gameData[entry?.first]?.bgRes ?: R.drawable.ic_empty
                // An empty slot looks up a null key, which finds nothing here, so it takes the
                // local-image branch with ic_empty.
                val url = gameData[entry?.first]?.roundIcon
                if (url != null) {
                    // The URL serves as both memory and disk cache key. The local icon shows while
                    // the image loads.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .memoryCacheKey(url)
                            .diskCacheKey(url)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).size(36.dp),
                        placeholder = painterResource(drawableId),
                        contentScale = ContentScale.Inside
                    )
                } else {
                    // With no URL, the same drawable that serves as the loading placeholder is
                    // shown directly, at the same padding and size.
                    Image(
                        painter = painterResource(id = drawableId),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).size(36.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows a subheading that takes the remaining width and the done/total count aligned to the end;
 * it draws no bar.
 */
@Composable
fun drawLevelLabel(time: ReportDuration) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        drawSubheading(Modifier.weight(1f), stringResource(2131822171))
        Text(
            text = "${time.done}/${time.total}",
            color = AppColors.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Puts the title and its done/total count on one row, with a rounded progress bar below. For done
 * 3 and total 7 the bar is about 0.43 full.
 */
@Composable
fun drawScoreRow(title: String, time: ReportDuration) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            drawSubheading(Modifier.weight(1f), title)
            Text(
                text = "${time.done}/${time.total}",
                color = AppColors.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The progress is passed as a lambda, so it is read when the bar draws. A total of zero
        // gives 0f instead of dividing by zero.
        LinearProgressIndicator(
            progress = { if (time.total > 0L) time.done.toFloat() / time.total else 0f },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(16.dp),
            color = AppColors.primary,
            trackColor = AppColors.surface,
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Draws one category row 60dp high. The icon tile fills the row's height less 6dp top and bottom,
 * so it is 48dp square through aspectRatio, and its 8dp inner padding leaves a 32dp icon.
 * Completed rows use the main text color; other rows use the secondary color and the other
 * trailing mark.
 */
@Composable
fun drawStepItem(text: String, res: Int, tint: Color, isCompleted: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(60.dp)
            .background(AppColors.surface, MaterialTheme.shapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(res),
            contentDescription = text,
            modifier = Modifier
                .padding(start = 6.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                .fillMaxHeight()
                .aspectRatio(1.0f)
                .background(tint, MaterialTheme.shapes.small)
                .padding(8.dp)
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (isCompleted) AppColors.text else AppColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(if (isCompleted) 2131166187 else 2131166188),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp).size(24.dp)
        )
    }
}

/**
 * Every subheading on the screen shares this color and titleSmall style. Callers supply the
 * modifier, such as weight or padding.
 */
@Composable
fun drawSubheading(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, color = AppColors.text, style = MaterialTheme.typography.titleSmall)
}

/** The top bar: a back button and the title. */
@Composable
fun Header(modifier: Modifier, title: String, onBack: () -> Unit) {
    // The back arrow is a text glyph. Clickable comes before the padding, so the tap area includes
    // the 12dp on each side of it.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "‹",
            modifier = Modifier.clickable(onClick = onBack).padding(horizontal = 12.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(text = title, color = AppColors.text, style = MaterialTheme.typography.titleMedium)
    }
}

