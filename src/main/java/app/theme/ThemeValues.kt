package app.theme

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/**
 * The shapes AppTheme hands to MaterialTheme (the first commit reads them but does not hold them):
 * the Material 3 defaults.
 */
object AnonymousDataRepository {
    val scheme: Shapes = Shapes()
}

/** The typography AppTheme hands to MaterialTheme: the Material 3 defaults. */
object ThemeValuesHolder {
    val values: Typography = Typography()
}
