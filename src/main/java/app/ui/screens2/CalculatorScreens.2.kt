package app.ui.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.puzzle.state.PlanetTile
import app.puzzle.state.MigrationContainer
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.components.ButtonBack
import app.ui.components.StatCells
import app.theme.ColorPalette
import app.numorder.UserActions
import app.level.LevelStats
import app.progress.ProgressStats

/**
 * A tile shows as selected when it equals selected by ==, so PlanetTile equality decides the
 * highlight. A null selected highlights nothing.
 */
@Composable
fun TileGrid(
    tiles: List<PlanetTile>,
    selected: PlanetTile?,
    onClick: (PlanetTile) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // All tiles sit in one centred Row with no wrapping, each sized to its own image plus 4.dp
        // padding on every side.
        tiles.forEachIndexed { index, tile ->

            Image(
                painter = painterResource(tile.image),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(4.dp)
                    .clickable { onClick(tile) }
                    // The selected tile gets a visible border
                    .border(
                        if (selected == tile) 2.dp else 0.dp,
                        if (selected == tile) ColorPalette.primary else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .onGloballyPositioned {
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun BackHeader(
    onBackClick: () -> Unit,
    title: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.background)
            .padding(start = 12.dp, top = 4.dp, end = 24.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Back button
        ButtonBack(onClick = onBackClick)

        // Page title
        if (!title.isNullOrEmpty()) {
            // The weighted spacer pushes the label and title to the end of the row. It exists only
            // when a title is shown, so with no title the back button stands alone.
            Spacer(Modifier.weight(1f))

            Text(
                text = stringResource(R.string.back),
                color = ColorPalette.onBackground,
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(Modifier.width(4.dp))
            // The title is capped at 180.dp wide so a long title cannot crowd the back button.
            Text(
                    text = title,
                    modifier = Modifier
                        .sizeIn(maxWidth = 180.dp),
                    color = ColorPalette.primary,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                )

        }
    }
}

/**
 * Action codes sent from this card: 3 from the action button, 0 from the planet count, 1 from the
 * stat pair. The duration label sends nothing.
 */
@Composable
fun ServerInfoCard(
    info: MigrationContainer,
    onEvent: ViewModelEventAdapter
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .height(80.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        StatCells.ActionButton(onClick = { onEvent.dispatch(3) })

        // Shows progress as current over total, for example "3/8".
        StatCells.StatCell(
            modifier = Modifier.clickable { onEvent.dispatch(0) },
            title = stringResource(R.string.number_of_planets),
            value = "${info.current}/${info.total}"
        )

        StatCells.StatPair(
            Modifier.clickable { onEvent.dispatch(1) },
            info.primaryStat,
            info.secondaryStat
        )

        StatCells.DurationLabel(info.duration)
    }
}

/**
 * Here the action button sends 1 and the stat pair sends 2. The planet count and the duration
 * label are not clickable.
 */
@Composable
fun ProfileCard(stats: LevelStats, profile: ViewModelEventAdapter) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .height(80.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        StatCells.ActionButton(onClick = { profile.dispatch(1) })

        StatCells.StatCell(
            title = stringResource(R.string.number_of_planets),
            value = "${stats.current}/${stats.total}"
        )

        StatCells.StatPair(
            Modifier.clickable { profile.dispatch(2) },
            stats.primaryStat,
            stats.secondaryStat
        )

        StatCells.DurationLabel(stats.duration)
    }
}

/**
 * Unlike the other cards, the spacing is fixed at 12.dp rather than spread out, and no duration is
 * shown. Codes sent are 1, 2 and 3, left to right.
 */
@Composable
fun UserCard(progress: ProgressStats, user: UserActions) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .height(80.dp)
    ) {

        StatCells.ActionButton(onClick = { user.dispatch(1) })

        Spacer(Modifier.width(12.dp))

        StatCells.StatCell(
            modifier = Modifier.clickable { user.dispatch(2) },
            title = stringResource(R.string.number_of_planets),
            value = "${progress.current}/${progress.total}"
        )

        Spacer(Modifier.width(12.dp))

        StatCells.StatPair(
            Modifier.clickable { user.dispatch(3) },
            progress.primaryStat,
            progress.secondaryStat
        )
    }
}
