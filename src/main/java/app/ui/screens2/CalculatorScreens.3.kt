package app.ui.screens2

import app.R
import app.games.ListItem
import app.ui.BonusPanelEvents
import app.ui.components.AppButton
import app.ui.header.ScreenTitle
import app.ui.modifiers.shimmerEffect
import app.ui.ItemModel
import app.ui.text.ScreenSubtitle
import app.ui.theme.BackgroundColor
import app.ui.theme.CalculatorColor
import app.ui.theme.CrystalColor
import app.ui.theme.IncomeColor
import app.ui.theme.MagicColor
import app.ui.theme.PrimaryTileColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SecondaryTileColor
import app.ui.theme.TertiaryTileColor
import app.ui.theme.TextColor
import app.ui.transition.SharedTransitionButton
import app.priromex.board.BoardEvent
import app.priromex.board.Cell
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.collections.listOf

/**
 * Card with an image, from a URL or a resource, and a heading, title, optional price and start
 * button laid over its bottom edge.
 */
@Composable
    fun ProductCard(
        headerRes: Int,
        buttonTextRes: Int,
        productUi: ListItem,
        onStart: (ListItem) -> Unit
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (!productUi.imageUrl.isNullOrEmpty()) {
                // Starts true and is cleared by both onSuccess and onError, so the shimmer ends
                // whether or not the load works.
                var startTransition by remember { mutableStateOf(true) }
                // Placeholder effect stays until the image has loaded or failed
                val animatedModifier =
                    if (startTransition) Modifier.shimmerEffect() else Modifier
                val imageRequest = ImageRequest.Builder(LocalContext.current).apply {
                    data(productUi.imageUrl)
                    // The URL itself is the memory and disk cache key, so cards with the same URL
                    // share one cached image.
                    memoryCacheKey(productUi.imageUrl)
                    diskCacheKey(productUi.imageUrl)
                    diskCachePolicy(CachePolicy.ENABLED)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    crossfade(true)
                }.build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "game image",
                    modifier = animatedModifier
                        .height(260.dp)
                        .fillMaxWidth(),
                    error = painterResource(productUi.imageRes!!),
                    onSuccess = { startTransition = false },
                    onError = { startTransition = false },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Used when imageUrl is null or empty. imageRes must be non-null, and unlike the
                // loaded image this one has no fixed 260 dp height.
                Image(
                    painter = painterResource(productUi.imageRes!!),
                    contentDescription = "game image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            // A 120 dp fade at the bottom of the image, from transparent to BackgroundColor, so
            // the text block below blends in.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, BackgroundColor.copy(alpha = 0.7f), BackgroundColor)
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
            // Same gradient behind the text, drawn over the bottom of the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, BackgroundColor.copy(alpha = 0.7f), BackgroundColor)
                        )
                    )
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(
                    text = stringResource(headerRes),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = 4.dp),
                    color = TextColor,
                    style = MaterialTheme.typography.headlineSmall
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A title resource wins over the plain title text
                    val title = productUi.titleRes?.let { stringResource(it) } ?: productUi.title.orEmpty()
                    Column {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .width(156.dp),
                            color = TextColor,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                        // No price line is shown when priceRes is null.
                        productUi.priceRes?.let {
                            Text(
                                text = stringResource(it),
                                modifier = Modifier.width(156.dp),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The whole productUi is passed back, not just an id.
                    AppButton(
                        modifier = Modifier.wrapContentSize(),
                        backgroundColor = Color(0xFF31594A),
                        borderColor = Color(0xFF0AFF30),
                        contentColor = Color(0xFF0AFF30),
                        text = stringResource(buttonTextRes),
                        onClick = { onStart(productUi) }
                    )
                }

            }
        }
    }

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BonusPanel(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (BonusPanelEvents) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.statusBarsPadding()) {
            ScreenTitle(R.string.bonus_panel_title)
            ScreenSubtitle(textRes = R.string.bonus_panel_subtitle)
            Spacer(modifier = Modifier.height(8.dp))

            styledText(R.string.calc_stat_current_value)

            Spacer(modifier = Modifier.height(8.dp))
            // Rebuilt on every recomposition and shown in list order. The stats ranges are fixed
            // literal text, not resources.
            val list = listOf(
                ItemModel(
                    hp = R.string.boss_stat_bonus,
                    color = IncomeColor,
                    stats = "+10-20%",
                    icon = R.drawable.income_icon
                ),
                ItemModel(
                    hp = R.string.heroes_required,
                    color = MagicColor,
                    stats = "+15-20%",
                    icon = R.drawable.magic_icon
                ),
                ItemModel(
                    hp = R.string.hp_boss,
                    color = CalculatorColor,
                    stats = "+10-15%",
                    icon = R.drawable.calculator
                ),
                ItemModel(
                    hp = R.string.boss_reward,
                    color = CrystalColor,
                    stats = "+10-15%",
                    icon = R.drawable.crystal
                )
            )
            list.forEach { item ->
                InfoBanner(item = item)
            }

            Spacer(modifier = Modifier.height(8.dp))
            styledText(R.string.statistics)
        }
        // Placed outside the status-bar-padded column, so this back button is not pushed down by
        // the status bar inset.
        SharedTransitionButton(
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            onClick = { onEvent(BonusPanelEvents.OnBackClick) }
        )
    }
}

/**
 * Round board cell. Its color follows the tile state, and it sends CellClick with its position
 * when clickable.
 */
@Composable
fun GameCell(
    modifier: Modifier = Modifier,
    position: Pair<Int, Int>,
    cell: Cell,
    isVisibleBackground: Boolean,
    isHighlighted: Boolean,
    onEvent: (BoardEvent) -> Unit
) {

    // A disappeared cell emits nothing and returns before animateColorAsState, so it keeps no
    // color animation state; if the cell shows again, its color starts fresh.
    if (cell.state == Cell.TileState.DISAPPEARED) return


    val backgroundRes by animateColorAsState(
        targetValue = when (cell.state.ordinal) {
            1 -> PrimaryTileColor
            2 -> SecondaryTileColor
            3 -> TertiaryTileColor
            else -> BackgroundColor
        },
        animationSpec = tween(durationMillis = if (isVisibleBackground) 0 else 600, easing = LinearEasing),
        label = "cell background"
    )

    // Only basic tiles react to clicks, and only while highlighted
    val highlight = cell.state == Cell.TileState.BASIC && isHighlighted

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundRes, CircleShape)
            .clip(CircleShape)
            .clickable(enabled = highlight, onClick = { onEvent(BoardEvent.CellClick(position)) })
    ) {
        Image(
            painterResource(cell.icon),
            contentDescription = "game item",
            modifier = Modifier
                .fillMaxSize(fraction = 0.85f)
                .align(Alignment.Center),
        )
    }
}
