package app.auth2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

// OutlinedActionButton, moved out of ComposeUiUtils.kt and written against the real Compose API.

/** A 44dp rounded button with a 1dp border, flat, in the given colours; a null border is the accent. */
@Composable
fun OutlinedActionButton(
    modifier: Modifier, containerColor: Color, borderColor: Color?, contentColor: Color?, text: String, onClick: () -> Unit,
) {
    Button(
        onClick, modifier.height(44.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp),
        border = BorderStroke(1.dp, borderColor ?: AppColors.primary),
    ) {
        Text(text, color = contentColor ?: Color.Unspecified)
    }
}
