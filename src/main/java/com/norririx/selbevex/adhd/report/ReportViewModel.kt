package com.norririx.selbevex.adhd.report

import androidx.lifecycle.ViewModel
import com.norririx.selbevex.adhd.model.AdhdResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The ADHD report: the band of the score the report route carries, set by load when the report
 * is shown.
 */
class ReportViewModel : ViewModel() {
    private val mutableResult = MutableStateFlow<AdhdResult?>(null)
    val result = mutableResult.asStateFlow()

    fun load(score: Long) {
        mutableResult.value = AdhdResult.fromScore(score)
    }
}
