package app.ui.option

import com.norririx.selbevex.R

/**
 * The gender answer of the onboarding quiz. The order gives the stored type: ordinal + 1, so
 * Male is 1, Female 2 and NonBinary 3; Unknown is stored as -1.
 */
enum class Gender2(val text: Int) {
    Male(R.string.gender_male),
    Female(R.string.gender_female),
    NonBinary(R.string.gender_non_binary),
    Unknown(R.string.gender_prefer_not_to_say),
}
