package app.dorlezo.flow

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.dorlezo.DorleZoViewModel

// The collected state flow never completes.
suspend fun DorleZoViewModel.collectItemFlow(
    entry: i2.m_2,
    collector: i2.r_2
) {
    // Every emitted value is routed through EventRouter with this view model and collector.
    entry.b()
        .c()
        .collect(
            EventRouter(19, this, collector)
        )
}
