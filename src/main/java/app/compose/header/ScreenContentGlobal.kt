/*
 * Builds the top of a game's intro page from a UiDescription as three stacked parts: a row with
 * the back and how-to-play actions, a picture, and a centred title and description. The picture
 * comes from imageUrl when one is set, with the imageRes drawable shown while it loads or if
 * loading fails. Without a URL, the drawable is drawn directly. Everything draws through
 * runComposable with the caller's composer.
 */
package app.compose.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.screens.UiDescription
import coil.compose.AsyncImage
import com.norririx.selbevex.R
import theme.AppColors

/**
 * The head of a game's intro page (ScaffoldContent): back and how-to-play over the game's picture
 * (its image URL, the picture resource while it loads or when there is none), title and
 * description.
 */
fun ScreenContentGlobal(state: UiDescription, onBack: () -> Unit, onTutorial: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) {
        // SpaceBetween puts back at the start edge and how-to-play at the end edge of the row.
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Image(painterResource(R.drawable.ic_back), stringResource(R.string.test_back), Modifier.size(24.dp)) }
            TextButton(onClick = onTutorial) { Text(stringResource(R.string.game_how_to_play), color = AppColors.linkColor) }
        }
        // The drawable is resolved even when a URL is set, because it serves as the loader's
        // placeholder and error image.
        val picture = painterResource(state.imageRes)
        // Both branches use this one modifier, so a remote picture and a local one fill the same
        // 200 dp high box inset 24 dp on each side.
        val pictureModifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 24.dp)
        if (state.imageUrl != null) {
            // Coil's AsyncImage shows the drawable until the download finishes, and keeps showing
            // it if the download fails.
            AsyncImage(model = state.imageUrl, contentDescription = null, modifier = pictureModifier, placeholder = picture, error = picture, contentScale = ContentScale.Fit)
        } else {
            Image(picture, null, pictureModifier, contentScale = ContentScale.Fit)
        }
        // Title and description are centred both as a column and as text, so wrapped lines stay
        // centred too.
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(state.title, color = AppColors.titleColor, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            // The 8 dp top padding separates the description from the title above it.
            Text(state.description, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        }
    }
