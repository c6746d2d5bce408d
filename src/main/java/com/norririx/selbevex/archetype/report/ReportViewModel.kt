package com.norririx.selbevex.archetype.report

import androidx.lifecycle.ViewModel
import com.norririx.selbevex.archetype.Archetype
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The archetype report: the top archetype of the report route, set by load when the report is
 * shown; its detail page and dialog read it.
 */
class ReportViewModel : ViewModel() {
    private val mutableArchetype = MutableStateFlow<Archetype?>(null)
    val archetype = mutableArchetype.asStateFlow()

    fun load(primary: Archetype) {
        mutableArchetype.value = primary
    }
}
