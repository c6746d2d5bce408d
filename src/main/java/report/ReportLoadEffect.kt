package report

import app.archetype.Report
import app.archetype.ReportArchetypeChecker
import com.norririx.selbevex.archetype.report.ReportViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The archetype report destination's load effect: hands the decoded route to the report's view
 * model once the destination is shown.
 */
class ReportLoadEffect(private val model: ReportViewModel, private val route: Report) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReportArchetypeChecker(model, route)
    }
}
