/*
 * Coroutine body that writes a seconds value into the shared UI state as a PreparationPercent,
 * retrying the compare-and-set until no concurrent update gets in between. The create method
 * copies the view model and seconds into a fresh instance, and invoke runs it immediately. The
 * body finishes without suspending.
 */
package app.torneza;

import coroutines.CoroutineScope;

import flow.MutableStateFlow;

import com.norririx.selbevex.test.iq.TorneZaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import suspension.SuspendLambda;

import app.result.PreparationPercent;
import app.result.UiState2;

import app.ui.motion.ResultUtils;

public final class SetRemainingTime extends SuspendLambda implements Function2 {
    public final float $seconds;
    public final TorneZaViewModel this$0;

    public SetRemainingTime(TorneZaViewModel torneZaViewModel, float f, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = torneZaViewModel;
        this.$seconds = f;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetRemainingTime(this.this$0, this.$seconds, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRemainingTime) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // Mask 287 leaves fields 0 to 4 and field 8 unchanged and replaces fields 5 to 7. The
            // float is truncated toward zero, so 4.9 seconds stores 4, and the two flags in
            // positions 6 and 7 become false.
            if (mutableStateFlow.compareAndSet(value2, UiState2.copy$default((UiState2) value2, 0, 0, 0, null, null, new PreparationPercent((int) this.$seconds), false, false, false, 287))) {
                return Unit.INSTANCE;
            }
        }
    }
}
