/*
 * Maps a test score to a symptom level.
 */
package com.norririx.selbevex.adhd.model

enum class AdhdResult {
    Mild,
    NoSymptoms,
    Severe,
    Moderate;

    companion object {
        fun fromScore(score: Long): AdhdResult {
            // For example, 35 gives Mild; negative scores fall through to Severe.
            return when (score) {
                in 0..20 -> NoSymptoms
                in 21..40 -> Mild
                in 41..70 -> Moderate
                else -> Severe
            }
        }
    }
}
