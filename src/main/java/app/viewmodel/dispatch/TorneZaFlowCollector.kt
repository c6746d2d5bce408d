package app.viewmodel.dispatch

import app.events.EventCollector
import com.norririx.selbevex.test.iq.TorneZaViewModel
import navigation.Item

suspend fun torneZaFlowCollector(item: Item, target: TorneZaViewModel) {
    // Suspends while the store state emits, passing each value to EventCollector.
    item.store.state.collect(EventCollector(target))
}
