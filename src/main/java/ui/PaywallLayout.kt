/*
 * Lays out a paywall from a PaywallContent as a scrolling, centred column with a close icon drawn
 * over its top-left corner. The column shows the image, texts and feature rows, optional discount
 * and trial lines, the price, the subscribe button and an optional restore link. Its only state is
 * the scroll position, and each tap goes straight to one of the three callbacks.
 */
package ui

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R
import components.AppButton
import paywall.PaywallContent

/**
 * A subscription offer page: the header image, title, subtitle and features, the discount with the
 * time left, the price, the subscribe button, "restore purchases" and a close button.
 */
@Composable
fun PaywallLayout(content: PaywallContent, onClose: () -> Unit, onSubscribe: () -> Unit, onRestore: () -> Unit) {
    // The Box lets the close icon overlap the column, and systemBarsPadding keeps both clear of
    // the status and navigation bars.
    Box(Modifier.fillMaxSize().background(ColorPalette.background).systemBarsPadding()) {
        // Because the column scrolls, a long feature list pushes the button further down instead
        // of clipping it. Padding comes after verticalScroll, so the 24 dp inset is part of the
        // scrolled content.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(content.imageRes), null, Modifier.fillMaxWidth())
            Text(content.title, color = ColorPalette.text, style = MaterialTheme.typography.headlineSmall)
            Text(content.subtitle, color = ColorPalette.secondaryText, style = MaterialTheme.typography.bodyLarge)
            for (feature in content.features) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // feature.icon is already a painter, while content.imageRes above is a
                    // resource id that painterResource resolves here.
                    Image(feature.icon, null, Modifier.size(40.dp))
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(feature.title, color = ColorPalette.text, style = MaterialTheme.typography.titleSmall)
                        Text(feature.text, color = ColorPalette.secondaryText, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            if (content.discountPercent > 0) {
                // countdown is treated as milliseconds. For example, 125000 with a 30 percent
                // discount gives 125 seconds and prints "-30%  02:05". Minutes are not capped at
                // 59, so 3700 seconds prints 61:40.
                val seconds = content.countdown / 1000
                Text(
                    "-${content.discountPercent}%  %02d:%02d".format(seconds / 60, seconds % 60),
                    color = ColorPalette.highlight,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (content.trialDays > 0) {
                Text(stringResource(R.string.paywall_trial_days, content.trialDays), color = ColorPalette.text)
            }
            Text(content.price, color = ColorPalette.text, style = MaterialTheme.typography.titleLarge)
            AppButton(modifier = Modifier.fillMaxWidth(), text = stringResource(content.buttonTextRes), onClick = onSubscribe)
            if (content.showRestore) {
                Text(
                    stringResource(R.string.paywall_restore),
                    Modifier.clickable(onClick = onRestore).padding(8.dp),
                    color = ColorPalette.linkColor,
                )
            }
        }
        // The icon is drawn after the column, so it sits on top and stays at the top-left corner
        // while the content scrolls beneath it.
        Image(
            painterResource(R.drawable.ic_back),
            "close",
            Modifier.align(Alignment.TopStart).padding(12.dp).clickable(onClick = onClose),
        )
    }
}
