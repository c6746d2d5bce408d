package app.viewmodel.dispatch

import app.events.EventCollector
import com.norririx.selbevex.test.iq.TorneZaViewModel
import androidx.navigation.NavBackStackEntry as Item

suspend fun torneZaFlowCollector(item: Item, target: TorneZaViewModel) {
    // Suspends while the store state emits, passing each value to EventCollector.
    // The pause page leaves its choice under "action" on this entry; it is cleared once handled,
    // so the same choice made again is seen again.
    item.savedStateHandle.getStateFlow("action", "").collect {
        EventCollector(target).emit(it)
        if (it.isNotEmpty()) item.savedStateHandle["action"] = ""
    }
}
