package result

/** The band of an IQ test score (4 points per right answer, 0 to 160). */
enum class ResultLevel {
    EXTREMELY_LOW,
    BORDERLINE,
    AVERAGE,
    SUPERIOR,
    VERY_SUPERIOR;

    companion object {
        /** Below 70 extremely low, 70 to 79 borderline, 80 to 119 average, 120 to 129 superior, 130 and above very superior. */
        fun fromScore(score: Long): ResultLevel = when {
            score < 70 -> EXTREMELY_LOW
            score < 80 -> BORDERLINE
            score < 120 -> AVERAGE
            score < 130 -> SUPERIOR
            else -> VERY_SUPERIOR
        }
    }
}
