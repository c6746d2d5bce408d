package app.ui.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.BackHandler
import components.LoadingOverlay
import components.StatusOverlay
import app.selbevex.dispatch.EventHandler
import dispatch.GameEvent
import app.flow.dispatch.ViewModelEventAdapter
import app.game.state.CellStatus
import game.GameUiState
import app.game.state.NumberCell
import grid.DashboardGridCell
import grid.NumberGridCell
import grid.drawGridLayout
import grid.drawSpacedGridLayout
import lifecycle.ObserveLifecycle
import modifiers.resetGraphicsLayer
import puzzle.UiState2
import theme.DigitFontFamily
import widgets.HeaderBar

object CalculatorScreens {

    @Composable
    fun HomeScreen(
        uiState: GameUiState,
        onEvent: EventHandler
    ) {
        // Sends GameStart on every resume, including returning from the background.
        ObserveLifecycle(
            onResume = {
                onEvent(GameEvent.GameStart)
            }
        )
        BackHandler(false) {
            onEvent(GameEvent.GameStart)
        }
        // Main container
        Box(modifier = Modifier.fillMaxSize()) {
            // Content area
            Column(
                modifier = B.e_2.m(Modifier.fillMaxSize())
                    .paint(painterResource(2131165754), contentScale = A0.o_2.a),
                horizontalAlignment = d0.b_2.w,
                verticalArrangement = B.l_2.b
            ) {
                UserCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = d0.b_2.b
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawGridLayout(
                    B.B_2.b(Modifier)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2,
                    uiState.gridState,
                    null,
                    null,
                ) { item ->
                    NumberGridCell(item, uiState, onEvent)
                }
            }

            // Loading indicator
            if (uiState.isLoading) {
                // Declared after the content so it draws on top of it.
                LoadingOverlay()
            }
        }
    }

    @Composable
    fun NumberDisplay(
        modifier: Modifier = Modifier,
        number: NumberCell,
        index: Int,
        isNewDigit: Boolean,
        onDigitClick: () -> Unit = {},
    ) {
        p2.c_2.i()
        // Returns before the remember calls, so an Empty cell keeps no flip state and a cell
        // leaving Empty starts fresh.
        if (number.status == CellStatus.Empty) {
            return
        }
        // Cell image for the current status
        val resId = when (number.status.ordinal) {
            0, 2 -> 2131166764
            3 -> 2131166763
            else -> 2131166762
        }

        val drawResId = remember { mutableIntStateOf(resId) }
        val targetResId = remember { mutableIntStateOf(resId) }
        val isRevealed = remember { mutableStateOf(false) }
        val animation = remember { Animatable(0f) }

        // Flip the shown image over to the new one whenever it changes
        LaunchedEffect(resId) {
            // Set the target first so the lower layer already shows the new image while the old
            // one turns away.
            targetResId.intValue = resId
            isRevealed.value = true
            // At -90 degrees the old image is edge-on and invisible, so swapping it next causes no
            // visible jump.
            animation.animateTo(-90f, tween(500))
            drawResId.intValue = resId
            isRevealed.value = false
            // Reset only after the rotating layer is hidden, so the snap back to 0 is never drawn.
            animation.snapTo(0f)
        }

        // Only a Close cell that is the new digit reacts to taps.
        val clickEnabled = number.status == CellStatus.Close && isNewDigit
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .composed {
                    // No ripple is drawn, and each cell gets its own remembered interaction
                    // source.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = clickEnabled,
                        onClick = onDigitClick
                    )
                }
                .resetGraphicsLayer(),
            contentAlignment = d0.b_2.e
        ) {
            // Lower layer always shows the target image and is revealed as the upper layer flips.
            Image(
                painter = painterResource(targetResId.intValue),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = A0.o_2.a
            )

            if (isRevealed.value) {
                // Rotates about the X axis, from 0 down to -90 degrees, during a flip.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(drawResId.intValue),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer { rotationX = animation.value },
                        contentScale = A0.o_2.a
                    )
                }
            } else {
                Image(
                    painter = painterResource(drawResId.intValue),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = A0.o_2.a
                )
            }

            // A Close cell keeps its value hidden; an Incorrect cell shows it in red, others in
            // brown.
            if (number.status != CellStatus.Close) {
                val textColor = when (number.status) {
                    CellStatus.Incorrect -> Color(0xFFDD4A4A)
                    else -> Color(0xFF885E45)
                }
                Text(
                    text = number.value.toString(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.e.copy(
                        fontSize = (if (index > 4) 24 else 33).sp,
                        fontWeight = Q0.A_2.f,
                        fontFamily = DigitFontFamily
                    )
                )
            }
        }
    }

    @Composable
    fun DashboardScreen(
        uiState: UiState2,
        onEvent: ViewModelEventAdapter
    ) {
        // Sends Reset on every resume, including returning from the background.
        ObserveLifecycle(
            onResume = {
                onEvent(GameEvent.Reset)
            }
        )
        BackHandler(false) {
            onEvent(GameEvent.Reset)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = B.e_2.m(Modifier.fillMaxSize())
                    .paint(painterResource(2131165739), contentScale = A0.o_2.a),
                horizontalAlignment = d0.b_2.w,
                verticalArrangement = B.l_2.b
            ) {
                ServerInfoCard(uiState, onEvent)
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp),
                    contentAlignment = d0.b_2.b
                ) {
                    HeaderBar(Modifier, uiState.header)
                }

                // Tile grid
                drawSpacedGridLayout(
                    B.B_2.b(Modifier)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 24.dp),
                    uiState.gridItems,
                    2,
                    uiState.gridState,
                    null,
                    null,
                ) { item ->
                    DashboardGridCell(item, uiState)
                }

                TileGrid(uiState.tiles, uiState.selection) { index ->
                    onEvent(GameEvent.TileClick(index))
                }
                // Keeps 36dp clear below the tile grid.
                Spacer(modifier = Modifier.height(36.dp))
            }

            // Loading indicator
            if (uiState.isLoading) {
                LoadingOverlay()
            }

            // Status overlay
            if (uiState.showStatus) {
                // Declared last so it draws above both the content and the loading overlay.
                StatusOverlay()
            }
        }
    }
}
