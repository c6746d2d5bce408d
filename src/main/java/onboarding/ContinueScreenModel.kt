package onboarding

/**
 * The three figures of the onboarding stats page (ComposeUiUtils.ContinueScreen): each is a string
 * resource shown under its label.
 */
data class ContinueScreenModel(val firstStat: Int, val secondStat: Int, val thirdStat: Int)
