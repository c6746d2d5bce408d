package home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a view model's one-off events; started before they are sent, as the screens do. */
fun <T> Flow<T>.record(): MutableList<T> {
    val seen = mutableListOf<T>()
    CoroutineScope(Dispatchers.Unconfined).launch { collect { seen += it } }
    return seen
}
