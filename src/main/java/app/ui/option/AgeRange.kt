package app.ui.option

/**
 * The four age ranges offered in onboarding; SurveyViewModel.ageRangeLabel gives their labels.
 */
enum class AgeRange {
    Range1, Range2, Range3, Range4;

    companion object {
        val options: kotlin.enums.EnumEntries<AgeRange> = entries
    }
}
