package app.today.progress

import cards.AnimationSpec
import cards.GameCardUi
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import kotlin.jvm.internal.Ref

class TodayProgressUpdateJob(
    private val viewModel: TodayProgressViewModel,
    private val items: ArrayList<GameCardUi>,
    private val index: Int,
    private val countA: Ref.IntRef,
    private val countB: Ref.IntRef,
    private val filter: Ref.ObjectRef<AnimationSpec?>
) {

    fun run() {
        val state = viewModel.uiState
        // compareAndSet fails when another writer changed the state after it was read, so the copy
        // is rebuilt from the fresh value.
        while (true) {

            val current = state.value

            val item = items.getOrNull(index)
            // fallback string resource when there is no item at this index
            val title = item?.titleRes ?: 2131821571

            // isLast is true only for index 2; counts and filter are reread from the refs on each
            // try.
            val next = current.copy(
                items = items,
                index = index,
                isLast = index == 2,
                filter = filter.element,
                titleRes = title,
                countA = countA.element,
                countB = countB.element,
            )

            if (state.compareAndSet(current, next)) break
        }
    }
}
