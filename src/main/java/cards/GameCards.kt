/*
 * Holds the card composables of the games list: a game thumbnail that shows either a lock or a
 * level, a placeholder for games not yet out, a featured-game card and a subscription banner.
 * FeaturedGameCard builds on GameThumbnail and passes level 0, so its thumbnail never shows a
 * level. Every piece takes its colors from AppColors and its text from string resources, and
 * reports taps only through the callbacks it is given.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.games.GameCatalog
import app.games.ListItem
import com.norririx.selbevex.R
import theme.AppColors

/** A game's picture with its level; a premium game the user has not paid for shows a lock. */
@Composable
fun GameThumbnail(modifier: Modifier, item: ListItem, level: Int) {
    // The icon comes from GameCatalog by the item's id and falls back to ic_game when the catalog
    // has no entry for that id.
    Box(modifier = modifier.background(AppColors.cardBackground), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(GameCatalog.find(item.id)?.iconRes ?: R.drawable.ic_game),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
        // A premium item always shows the lock, whatever level is passed; the level text appears
        // only for items that are not premium.
        if (item.premium) {
            Image(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = stringResource(R.string.locked_game),
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp)
            )
        } else if (level > 0) {
            // The level serves as both the plural quantity and the format argument, so level 1 and
            // level 5 can take different word forms.
            Text(
                text = pluralStringResource(R.plurals.level_number, level, level),
                modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
                color = AppColors.text,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/** The picture of a game that is not out yet. */
@Composable
fun LockedThumbnail(modifier: Modifier) {
    // Only the background and a centered label; the caller's modifier sets its size.
    Box(modifier = modifier.background(AppColors.surfaceVariant), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.coming_soon), color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
    }
}

/** The game of the day at the top of the games list, with a button that opens it. */
@Composable
fun FeaturedGameCard(titleRes: Int, buttonRes: Int, item: ListItem, onClick: (ListItem) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Text(stringResource(titleRes), color = AppColors.highlight, style = MaterialTheme.typography.labelLarge)
        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Level 0 hides the level label, so the featured card shows only the icon, or the lock
            // for a premium item.
            GameThumbnail(Modifier.size(96.dp, 72.dp), item, 0)
            // The title resource wins when present. Otherwise the raw name is used, and a missing
            // name gives empty text.
            Text(
                text = item.titleRes?.let { stringResource(it) } ?: item.name.orEmpty(),
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                color = AppColors.text,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The button hands the same item back, so one callback can serve several featured cards.
        Button(onClick = { onClick(item) }, modifier = Modifier.padding(top = 12.dp).fillMaxWidth()) {
            Text(stringResource(buttonRes))
        }
    }
}

/** The banner that offers every game or test to a user who has not paid; hidden for premium users. */
@Composable
fun SubscriptionBanner(modifier: Modifier, textRes: Int, isPremium: Boolean, onClick: () -> Unit) {
    // For premium users nothing is composed, so the banner takes no space and the modifier is not
    // used.
    if (isPremium) return
    // Clickable comes after the size and background, so the whole 60dp banner responds to a tap.
    Box(
        modifier = modifier
            .height(60.dp)
            .background(AppColors.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(stringResource(textRes), color = AppColors.text, style = MaterialTheme.typography.titleSmall)
    }
}
