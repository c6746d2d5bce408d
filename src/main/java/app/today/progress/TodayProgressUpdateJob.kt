/*
 * Writes a new list snapshot into the view model's ui state with a compare-and-set loop. Each pass
 * copies the current value with the given items, index, counts, filter and title. It retries
 * whenever another writer has replaced the state between the read and the write.
 */
package app.today.progress

import cards.GameCardUi
import cards.ProgressStage
import com.norririx.selbevex.today.progress.TodayProgressViewModel

class TodayProgressUpdateJob(
    private val viewModel: TodayProgressViewModel,
    private val items: List<GameCardUi>,
    private val index: Int,
    private val countA: Int,
    private val countB: Int,
    private val filter: ProgressStage?
) {

    operator fun invoke() {
        val state = viewModel.uiState
        while (true) {

            val current = state.value

            // getOrNull lets an out-of-range index fall back to the fixed resource id instead of
            // throwing.
            val item = items.getOrNull(index)
            // fallback string resource when there is no item at this index
            val title = item?.name ?: 2131821571

            // isLast depends only on the index being 2, not on the list size; for example, with 5
            // items, index 2 still sets it.
            val next = current.copy(
                list = items,
                index = index,
                isLast = index == 2,
                filter = filter,
                titleRes = title,
                countA = countA,
                countB = countB,
            )

            // If the value changed since it was read, compareAndSet fails and the loop rebuilds
            // the copy from the fresh value.
            if (state.compareAndSet(current, next)) break
        }
    }
}
