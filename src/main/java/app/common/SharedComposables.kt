package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.norririx.selbevex.R

/** Composables the tutorial pages share (GameScreenLambda kind 2). */
object SharedComposables {
    /** The button that takes a tutorial on once its board has played. */
    @Composable
    fun showAction(modifier: Modifier, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary),
        ) {
            Text(stringResource(R.string.play))
        }
    }
}
