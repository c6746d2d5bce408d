/*
 * Builds the welcome screen from small composables: a background, a headline, a caption, two
 * full-width buttons, terms text with two tappable links, a loading overlay and an optional
 * dialog. MainScreen reads everything it shows from WelcomeUiState and reports user actions only
 * through the ViewModelEventAdapter, either by wrapping it in OnEventClick with index 0 or 1 or by
 * invoking it with a WelcomeUiEvent. No state is kept here apart from the remembered click
 * handlers, so each recomposition redraws from the state passed in.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.screen.ClosableDialog
import components.AppButton
import components.LoadingOverlay
import theme.AppColors
import welcome.ui.WelcomeUiState
import app.flow.dispatch.ViewModelEventAdapter
import app.onboarding.events.OnEventClick
import androidx.compose.runtime.remember
import welcome.ui.WelcomeUiEvent

// The welcome screen and its building blocks, moved out of UiComponentsKt.kt (same package).

/**
 * Full-screen background: either a cropped image or a radial glow with a centered image.
 *
 * @param isConnected Selects the cropped image background when true.
 */
@Composable
fun StatusIcon(
    isConnected: Boolean,
) {
    // The outer Box fills the screen so that the children below can use align inside it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The connected branch draws only the cropped image, and displayCutoutPadding keeps that
        // image out of the display cutout area.
        if (isConnected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .displayCutoutPadding()
                    .paint(painterResource(2131165765), contentScale = ContentScale.Crop)
            )
        } else {
            // The glow is inset 24 dp at the top and bottom and fades to transparent toward its
            // edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 24.dp)
                    .align(Alignment.Center)
                    .background(Brush.radialGradient(listOf(Color(0x99FF7816), Color.Transparent)))
            )
            // The Image comes after the glow box, so it draws on top of it. The 1.4 scale enlarges
            // only the drawing, not the measured size, and the null description marks it as
            // decorative.
            Image(
                painter = painterResource(2131165727),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .scale(1.4f, 1.4f)
            )
        }
    }
}

/**
 * A centered caption text.
 */
@Composable
fun CaptionText(
    text: String,
) {
    // The 24 dp horizontal padding keeps long captions away from the screen edges. HeaderText has
    // no such padding and depends on its parent for spacing.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColors.captionColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * A centered headline text.
 */
@Composable
fun HeaderText(
    text: String,
) {
    Text(
        text = text,
        color = AppColors.highlight,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineLarge
    )
}

/**
 * Terms of use and privacy policy text with clickable, underlined links.
 *
 * @param onTermsClick Callback when the first link text is tapped.
 * @param onPrivacyClick Callback when the second link text is tapped.
 */
@Composable
fun TermsText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val termsText = stringResource(2131822025)
    val privacyText = stringResource(2131821778)
    // Both link texts are inserted into the formatted sentence, so indexOf below can find them.
    // Each link text must appear in fullText for its span to land on the right characters.
    val fullText = stringResource(2131821536, termsText, privacyText)
    val annotatedString = buildAnnotatedString {
        append(fullText)
        for (link in listOf(privacyText, termsText)) {
            // indexOf returns the first match. For example, in "Read Terms and Privacy", "Terms"
            // gives start 5 and end 10, and "Privacy" gives start 15 and end 22.
            val start = fullText.indexOf(link)
            val end = link.length + start
            addStyle(
                SpanStyle(color = AppColors.linkColor, textDecoration = TextDecoration.Underline),
                start,
                end
            )
            // The link text serves as both tag and value, which lets onClick tell the two links
            // apart by comparing tags.
            addStringAnnotation(link, link, start, end)
        }
    }
    // getStringAnnotations(offset, offset) returns only annotations that cover the tapped
    // character. A tap outside both links therefore finds none and does nothing.
    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 24.dp),
        style = MaterialTheme.typography.bodySmall.copy(
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    // privacyText is checked first, so if both texts were equal only
                    // onPrivacyClick would fire.
                    privacyText -> onPrivacyClick()
                    termsText -> onTermsClick()
                }
            }
        }
    )
}

/**
 * Welcome screen with title, description, two buttons, terms text and an optional message.
 *
 * @param uiState Current welcome state.
 * @param onEvent Receiver of the user's actions.
 */
@Composable
fun MainScreen(uiState: WelcomeUiState, onEvent: ViewModelEventAdapter) {
    // Status and navigation bar padding is applied to the whole Box, so the background, the
    // content and the overlay all stay inside the bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The background is the first child of the Box, so the Column is drawn over it.
        StatusIcon(uiState.hasBackgroundImage)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderText(stringResource(2131820715))
            Spacer(modifier = Modifier.height(8.dp))
            // description and welcomeBtnText in the state are string resource ids that are
            // resolved here.
            CaptionText(stringResource(uiState.description))
            Spacer(modifier = Modifier.height(16.dp))
            // remember(onEvent) keeps the same OnEventClick handler until the adapter instance
            // changes, instead of building a new one on every recomposition. This button sends
            // index 0 and the next one sends index 1.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(2131821091),
                containerColor = AppColors.primary,
                enabled = true,
                contentColor = AppColors.highlight,
                textStyle = MaterialTheme.typography.bodyLarge,
                onClick = remember(onEvent) { OnEventClick(0, onEvent) }
            )
            Spacer(modifier = Modifier.height(12.dp))
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(uiState.welcomeBtnText),
                containerColor = AppColors.primary,
                enabled = true,
                contentColor = Color.White,
                textStyle = MaterialTheme.typography.bodyLarge,
                onClick = remember(onEvent) { OnEventClick(1, onEvent) }
            )
            Spacer(modifier = Modifier.height(16.dp))
            TermsText(
                onTermsClick = { onEvent(WelcomeUiEvent.TermsClicked) },
                onPrivacyClick = { onEvent(WelcomeUiEvent.PrivacyClicked) }
            )
            // The 36 dp bottom spacer is part of the vertically centered group, so it shifts the
            // visible content upward.
            Spacer(modifier = Modifier.height(36.dp))
        }
        // The overlay is the last child of the Box, so it covers everything else whenever
        // isLoading is true.
        LoadingOverlay(uiState.isLoading)
    }
    // The dialog sits outside the Box and stays on screen for as long as uiState.message is
    // non-null. Closing it only sends ErrorDismissed.
    uiState.message?.let { message ->
        ClosableDialog(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            message.title,
            message.message,
            { onEvent(WelcomeUiEvent.ErrorDismissed) }
        )
    }
}
