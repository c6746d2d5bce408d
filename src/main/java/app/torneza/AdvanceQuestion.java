/*
 * Coroutine body that moves the shared UI state to a given question and fills in its displayed
 * position, the total step count and the layout taken from FlowRegistry.steps. The create method
 * copies the captured view model and index into a fresh instance, and invoke runs it at once with
 * Unit. The body never suspends and returns after one successful compare-and-set.
 */
package app.torneza;

import coroutines.CoroutineScope;

import flow.MutableStateFlow;

import com.norririx.selbevex.test.iq.TorneZaViewModel;

import kotlin.Unit;
import kotlin.collections.M_2;
import kotlin.jvm.functions.Function2;

import app.coroutine.intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import suspension.SuspendLambda;

import app.result.PuzzleLayout;
import app.result.UiState2;

import app.ui.motion.ResultUtils;

public final class AdvanceQuestion extends SuspendLambda implements Function2 {
    public final int $questionIndex;
    public final TorneZaViewModel this$0;

    public AdvanceQuestion(TorneZaViewModel torneZaViewModel, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = torneZaViewModel;
        this.$questionIndex = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AdvanceQuestion(this.this$0, this.$questionIndex, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdvanceQuestion) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        // Retry until the new state is set atomically
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object value2 = value;
            // Mask 480 keeps the last four fields and replaces the first five. For a view-model
            // questionIndex of 2, the state gets $questionIndex, displayed number 3, the step
            // count and the layout at steps position 2, so questionIndex must be a valid position
            // in steps.
            if (mutableStateFlow.compareAndSet(value2, UiState2.copy$default((UiState2) value2, this.$questionIndex, this.this$0.questionIndex + 1, FlowRegistry.steps.size(), M_2.a, (PuzzleLayout) FlowRegistry.steps.get(this.this$0.questionIndex), null, false, false, false, 480))) {
                return Unit.INSTANCE;
            }
        }
    }
}
