package adhd.screens

import com.norririx.selbevex.adhd.report.ReportViewModel
import kotlinx.coroutines.CoroutineScope

/** The ADHD report destination's load effect: hands the route's score to the report's view model. */
class LoadReportEffect(private val model: ReportViewModel, private val score: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.load(score)
    }
}
