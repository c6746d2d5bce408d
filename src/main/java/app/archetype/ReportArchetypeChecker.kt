/*
 * Loads the report's primary archetype into the report view model.
 */
package app.archetype

import com.norririx.selbevex.archetype.report.ReportViewModel

suspend fun ReportArchetypeChecker(vm: ReportViewModel, initialPrimary: Report) {
    vm.load(initialPrimary.primary)
}
