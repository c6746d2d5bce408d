package app.ui.option

/**
 * The illustration shown on the personalized gender screen, chosen by the remote config mode.
 */
enum class Gender {
    MALE, FEMALE, NON_BINARY, OTHER;

    companion object {
        fun from(mode: String?): Gender = entries.firstOrNull { it.name.equals(mode, true) } ?: MALE

        /**
         * The illustration for a quiz answer; no answer shows the neutral one.
         */
        fun of(gender: Gender2): Gender = when (gender) {
            Gender2.Male -> MALE
            Gender2.Female -> FEMALE
            Gender2.NonBinary -> NON_BINARY
            Gender2.Unknown -> OTHER
        }
    }
}
