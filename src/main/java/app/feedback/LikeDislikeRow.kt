/*
 * Two overloads draw the like/dislike choice. The composable one draws two buttons and highlights
 * the one equal to the current Reaction. The other takes the Composer explicitly and draws a title
 * above that row inside a restart group. It registers FeedbackContent, built from the same
 * arguments, as the group's restart scope, so a restart redraws the card with the same inputs.
 */
package app.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import app.compose.runComposable
import chart.FeedbackContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rate.ui.Reaction
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The like and dislike buttons; the chosen one is highlighted.
 */
@Composable
fun LikeDislikeRow(modifier: Modifier, value: Reaction, onLike: () -> Unit, onDislike: () -> Unit) {
    // spacedBy puts 16dp between the buttons only, not before the first or after the last.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Both buttons are built from one list, so they share their styling, and the list order is
        // their left-to-right order.
        for ((reaction, text, onClick) in listOf(
            Triple(Reaction.Like, R.string.rate_like, onLike),
            Triple(Reaction.Dislike, R.string.rate_dislike, onDislike),
        )) {
            // When value equals neither Like nor Dislike, both buttons use the plain colours.
            val chosen = value == reaction
            // A chosen button takes the highlight as its fill, with the background colour for its
            // text, so the two colours swap roles.
            Button(
                onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (chosen) AppColors.highlight else AppColors.surfaceVariant,
                    contentColor = if (chosen) AppColors.background else AppColors.textPrimary,
                ),
            ) { Text(stringResource(text)) }
        }
    }
}

/**
 * A like/dislike card: the title over the two buttons. Decompiled-call form: it restarts through
 * the first commit's FeedbackContent (kind 1).
 */
fun LikeDislikeRow(
    modifier: Modifier, value: Reaction, title: Int, onLike: () -> Unit, onDislike: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    // This call and endRestartGroup must pair on every path. runComposable sits between them, so
    // the whole card forms one group.
    composer.startRestartGroup(1244081350)
    runComposable(composer) {
        Column(modifier) {
            Text(stringResource(title), color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            // The outer modifier goes only to the column. The row gets its own 12dp top gap below
            // the title.
            LikeDislikeRow(Modifier.padding(top = 12.dp), value, onLike, onDislike)
        }
    }
    // endRestartGroup returns null when nothing in the group can invalidate it; then no restart
    // scope is registered.
    composer.endRestartGroup()?.updateScope(FeedbackContent(modifier, value, title, onLike, onDislike, changed, defaults))
}
