package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import app.compose.screens.UiDescriptionScreen
import app.events.MainScreenEventHandler
import app.flow.dispatch.ViewModelEventAdapter
import app.home.MainBottomBar
import app.home.MainScreenState
import app.home.ScreenContent
import app.popup.AnchorPositionProvider
import app.popup.PopupAnchor
import app.compose.screens.FeatureItem
import app.compose.screens.UiDescription
import app.theme.ColorPalette
import app.selbevex.ui.LifecycleEventHandler
import uistate.UiState2

object CalculatorScreens {
    @Composable
    fun CenteredActionText(onClick: () -> Unit) {
        Text(
            text = stringResource(2131821078),
            modifier = Modifier.wrapContentSize().padding(16.dp).clickable { onClick() },
            color = ColorPalette.actionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @Composable
    fun AnchoredPopup(anchor: PopupAnchor, alignment: Alignment, content: @Composable () -> Unit) {
        // The position provider is rebuilt only when the alignment or the anchor changes;
        // otherwise the same instance is reused across recompositions.
        val positionProvider = remember(alignment, anchor) { AnchorPositionProvider(alignment, anchor) }
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(clippingEnabled = false),
            content = content
        )
    }

    @Composable
    fun HighlightedMessage() {
        val term = stringResource(2131821288)
        val message = stringResource(2131820768, term)
        val typography = MaterialTheme.typography
        val annotated = buildAnnotatedString {
            append(message)
            // The span and the annotation start at the first occurrence of the term in the
            // formatted message. For example, a 5-character term at index 10 gives the range 10 to
            // 16.
            val start = message.indexOf(term)
            // The span also covers the character right after the term.
            val end = term.length + start + 1
            addStyle(
                SpanStyle(
                    color = ColorPalette.highlight,
                    fontSize = typography.labelLarge.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontStyle = typography.labelLarge.fontStyle
                ),
                start,
                end
            )
            // The tag and the value are both the term itself, so the range can be looked up by the
            // term string.
            addStringAnnotation(tag = term, annotation = term, start = start, end = end)
        }
        Text(
            text = annotated,
            style = typography.labelLarge.copy(color = ColorPalette.bodyText)
        )
    }

    @Composable
    fun TutorialScreen(uiState: UiState2, onEvent: ViewModelEventAdapter) {
        // UiDescription takes its arguments by position, so their order must match its
        // declaration.
        UiDescriptionScreen(
            UiDescription(
                uiState.title,
                2131166772,
                stringResource(2131821723),
                stringResource(2131820921),
                listOf(
                    FeatureItem(painterResource(2131166814), stringResource(2131821821), stringResource(2131821822)),
                    FeatureItem(painterResource(2131166042), stringResource(2131821072), stringResource(2131821073)),
                    FeatureItem(painterResource(2131166816), stringResource(2131821831), stringResource(2131821832))
                ),
                uiState.timeMillis,
                2131821983,
                uiState.currentIndex,
                uiState.count,
                true
            ),
            { onEvent.onCustomizeClick() },
            { onEvent.onKnowMoreClick() },
            { onEvent.onCloseClick() }
        )
    }

    @Composable
    fun VerticalLazyList(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @Composable
    fun HorizontalLazyList(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @Composable
    fun MainScaffold(navController: NavController, uiState: MainScreenState, onEvent: MainScreenEventHandler) {
        LifecycleEventHandler { event -> onEvent.onLifecycleEvent(event) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { MainBottomBar(uiState, onEvent) },
            content = { paddingValues ->
                ScreenContent(uiState, onEvent, paddingValues, navController)
            }
        )
    }
}
