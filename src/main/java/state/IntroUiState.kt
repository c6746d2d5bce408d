package state

import com.norririx.selbevex.adhd.model.AdhdResult

/** The ADHD test intro: the band of the last result, or null before the first one. */
data class IntroUiState(val content: AdhdResult?)
