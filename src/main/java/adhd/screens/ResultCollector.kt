package adhd.screens

import androidx.lifecycle.Lifecycle
import com.norririx.selbevex.adhd.AdhdTestViewModel
import com.norririx.selbevex.adhd.model.Event
import kotlinx.coroutines.flow.FlowCollector

/** Resumes the ADHD test's time count each time its entry is back on top (after the pause menu). */
internal class ResultCollector(private val viewModel: AdhdTestViewModel) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        if (value == Lifecycle.State.RESUMED) viewModel.onEvent(Event.Resume)
    }
}
