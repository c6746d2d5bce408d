package supportstyle

import theme.AppColors

/**
 * Colours of the subscription help pages.
 */
object SupportColors {
    val divider = AppColors.border
}
