package app.compose.slot

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The body of a screen, laid out inside the padding its scaffold leaves. */
interface ContentSlot {
    @Composable
    operator fun invoke(innerPadding: PaddingValues)
}
