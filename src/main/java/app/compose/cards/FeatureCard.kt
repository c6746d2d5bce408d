/*
 * Lays out one feature row of an intro page: a 40 dp icon at the start, then a column with a title
 * over a description, all on a rounded card background. It draws through runComposable with the
 * caller's composer, so it has to be called from code that already holds one.
 */
package app.compose.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import theme.AppColors

/** One feature of a game's intro page (ScaffoldContent): its icon beside a title and description. */
fun FeatureCard(icon: Painter, title: String, description: String, composer: Composer, changed: Int) = runComposable(composer) {
    // Modifier order sets the card's edges: the 24 dp horizontal padding comes before background,
    // so it lies outside the card, and the 12 dp padding after background insets the content
    // inside the rounded shape.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp).background(AppColors.cardBackground, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description and a fixed 40 dp size, so the text column takes the rest of
        // the row's width.
        Image(icon, null, Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            // The title uses the main text colour, and the description below uses the secondary
            // colour and a smaller style.
            Text(title, color = AppColors.text, style = MaterialTheme.typography.titleSmall)
            Text(description, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}
