/*
 * Draws a page header: a full-width picture with a back button laid over it, followed by the
 * centred title and subtitle, all taken from resource ids.
 */
package app.selbevex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** A page header: the picture with a back button over it, then the title and the subtitle. */
@Composable
fun ItemHeader(image: Int, title: Int, subtitle: Int, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.fillMaxWidth()) {
            // FillWidth scales the picture to the full width and keeps its aspect ratio, so the
            // height follows the width. The picture has no content description.
            Image(painterResource(image), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            // Coming after the Image inside the Box, the button draws over the picture. TopStart
            // puts it at the top-left, or at the top-right in right-to-left layouts.
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = null, tint = ColorPalette.textColor)
            }
        }
        // The bottom padding is only 4 dp, against 16 dp on the other sides, which keeps the
        // subtitle close under the title.
        Text(stringResource(title), Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), ColorPalette.textColor, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(subtitle), Modifier.padding(horizontal = 16.dp), ColorPalette.secondaryText, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}
