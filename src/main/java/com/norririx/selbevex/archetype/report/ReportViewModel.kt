package com.norririx.selbevex.archetype.report

import androidx.lifecycle.ViewModel

/**
 * Declares no state or behaviour of its own; it only extends ViewModel.
 */
class ReportViewModel : ViewModel() {

}
