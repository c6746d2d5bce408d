package app.ui.screens2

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ZoneUiState
import app.flow.dispatch.UiEvent2
import app.flow.dispatch.ViewModelEventAdapter
import app.priromex.board.UiState2
import app.uistate.UiState2 as FeatureUiState
import app.compose.screen.ArchetypeCards
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ArchetypeWidgets
import app.compose.screens.UiDescription
import app.ui.header.HeaderCard
import app.ui3.UiUtils
import app.ui.screens.ColorPalette

object CalculatorScreens {
    // Adds the item only if it is not present yet; creates the list when none is given
    fun addUnique(item: Any?, acc: ArrayList<Any?>?): ArrayList<Any?> {
        // When acc is given it is mutated in place and the same instance is returned.
        val list = acc ?: ArrayList()
        // contains uses equals and is a linear scan; a null item is added at most once.
        if (!list.contains(item)) list.add(item)
        return list
    }

@Composable
fun showGameLayout(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    UiUtils.LaunchedEffectForSingleEvents { onEvent.sendSingleEvent(it) }
    ArchetypeScreens.BurstHandler(false) { onEvent.sendSingleEvent(UiEvent2.BurstFinished) }

    // Background image painted behind the whole screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .paint(
                painter = painterResource(id = R.drawable.background_building),
                contentScale = ContentScale.Crop
            )
    ) {
        // Emitted first, so the header and board draw on top of it.
        ProfileCard(uiState, onEvent)

        HeaderCard(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 120.dp),
            uiState.walletAddress
        )

        // Column starts at the same 120dp as the header, and the 64dp spacer plus 12dp board
        // padding place the board 196dp below the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 120.dp, end = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(64.dp))

            ArchetypeScreens.PriroMexBoardView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp),
                state = uiState.board,
                gridSize = 2,
                availableTiles = uiState.availableTiles
            ) {
                ArchetypeScreens.BoardControls(uiState, onEvent)
            }
        }
    }
    // Overlays drawn above the layout
    if (uiState.showCongratulation) {
        ArchetypeWidgets.CongratulationSection()
    }
    if (uiState.showNameDialog) {
        ArchetypeWidgets.NameInputDialog()
    }
}

@Composable
fun showColoredLabel(
    modifier: Modifier,
    idRes: Int,
    background: Color,
    labelColor: Color,
    textColor: Color = background
) {
    // Modifier order builds a halo: a 20% alpha fill, a 6dp ring, then the solid pill capped at
    // 120dp wide with 8dp text padding.
    Text(
        text = UiUtils.stringResource(idRes),
        modifier = modifier
            .background(textColor.copy(alpha = 0.2f), MaterialTheme.shapes.large)
            .padding(6.dp)
            .background(background, MaterialTheme.shapes.large)
            .sizeIn(maxWidth = 120.dp)
            .padding(8.dp),
        color = labelColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun showLockedCell(
    modifier: Modifier,
    cellIndex: Int,
    isPortrait: Boolean,
    onClick: () -> Unit
) {
    // In portrait nothing is emitted, neither the strip nor the clickable label.
    if (isPortrait) return

    // Gradient strip behind the locked label
    Box(
        modifier = modifier
            .height(100.dp)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        ColorPalette.Orange
                    )
                )
            )
    )
    // Row reuses the caller's modifier and the same 24/16dp outer padding as the gradient Box, so
    // the label sits over the strip.
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .background(ColorPalette.DarkPurpleBackground, shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_lock),
            contentDescription = "lock icon",
            modifier = Modifier
                .padding(4.dp)
                .wrapContentSize()
        )
        // cellIndex is passed straight through as a string resource id.
        Text(
            text = UiUtils.stringResource(cellIndex),
            color = ColorPalette.Orange,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun showZoneButton(
        zone: ZoneUiState,
        isUnlocked: Boolean,
        onClick: () -> Unit
) {
    val colors = if (isUnlocked) zone.unlockedColors else zone.lockedColors
    val shape = MaterialTheme.shapes.medium
    val label = UiUtils.stringResource(zone.titleRes)
    val style = MaterialTheme.typography.bodyLarge

    // Fixed 48dp height with wrapContentHeight last centres the text vertically inside the button;
    // clip before clickable keeps the press ripple inside the rounded shape.
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colors.containerColor, shape)
            .border(
                width = 1.dp,
                color = if (isUnlocked) Color.Transparent else colors.contentColor,
                shape = shape
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .wrapContentHeight(),
        color = colors.contentColor,
        textAlign = TextAlign.Center,
        style = style
    )
}


@Composable
fun showFeatureCard(uiState: FeatureUiState, onEvent: ViewModelEventAdapter) {
    val titleLink = UiUtils.stringResource(2131822068)
    val description = UiUtils.stringResource(2131821571)
    val features = listOf(
        ArchetypeWidgets.firstFeature(),
        ArchetypeWidgets.secondFeature(),
        ArchetypeWidgets.thirdFeature()
    )
    // Arguments are positional; their order must match the UiDescription constructor.
    val ui = UiDescription(
        uiState.title,
        R.drawable.preview_app,
        titleLink,
        description,
        features,
        uiState.amount,
        2131821983,
        uiState.current,
        uiState.total,
        true
    )
    // Lambda order maps to StartGame, ConnectWallet, ShowNameDialog; swapping them rewires the
    // card's actions.
    ArchetypeCards.FeatureCard(
        ui,
        { onEvent.sendSingleEvent(UiEvent2.StartGame) },
        { onEvent.sendSingleEvent(UiEvent2.ConnectWallet) },
        { onEvent.sendSingleEvent(UiEvent2.ShowNameDialog) }
    )
}
}
