/*
 * Coroutine body that records a question index in the shared UI state and, for index 0, starts the
 * test. The create method unboxes the incoming Number into I$0, which invokeSuspend reads, and
 * invoke reboxes its int argument before delegating. For index 0 the body then raises a flag in
 * the state, calls startTimer on the view model and launches TorneZaProgressAnimator on
 * Dispatchers.Default.
 */
package app.torneza;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import flow.MutableStateFlow;

import androidx.lifecycle.O_2;

import com.norririx.selbevex.test.iq.TorneZaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import suspension.SuspendLambda;

import app.result.UiState2;

import app.ui.motion.ResultUtils;

public final class StartTest extends SuspendLambda implements Function2 {
    public int I$0;
    public final TorneZaViewModel this$0;

    public StartTest(TorneZaViewModel torneZaViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = torneZaViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        StartTest startTest = new StartTest(this.this$0, continuation2);
        // The argument must be a Number; its int value later decides which branch runs.
        startTest.I$0 = ((Number) obj).intValue();
        return startTest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation2 continuation2 = (Continuation2) obj2;
        return ((StartTest) create(Integer.valueOf(intValue), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int i = this.I$0;
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object value2 = value;
            // Mask 510 clears only bit 0, so only the first field takes i and every other field
            // keeps its current value. A failed compare-and-set means another writer changed the
            // state first, and the copy is rebuilt from the newer value.
            if (mutableStateFlow.compareAndSet(value2, UiState2.copy$default((UiState2) value2, i, 0, 0, null, null, null, false, false, false, 510))) {
                break;
            }
        }
        // Index 0 marks the start of the test
        if (i == 0) {
            MutableStateFlow mutableStateFlow2 = this.this$0.uiState;
            while (true) {
                Object value3 = mutableStateFlow2.getValue();
                Object value4 = value3;
                // Mask 447 clears only bit 6, so this second update sets just that flag to true.
                // Because the two updates are separate, observers can briefly see the new index
                // while the flag is still unset.
                if (mutableStateFlow2.compareAndSet(value4, UiState2.copy$default((UiState2) value4, 0, 0, 0, null, null, null, true, false, false, 447))) {
                    break;
                }
            }
            // The timer starts and the animator launches only after the flag is stored, and only
            // on the index 0 path; any other index only updates the first field.
            this.this$0.startTimer();
            CoroutineBuilders.launch(O_2.i(this.this$0), Dispatchers.Default, 0, new TorneZaProgressAnimator(this.this$0, null), 2);
        }
        return Unit.INSTANCE;
    }
}
