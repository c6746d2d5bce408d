/*
 * Suspend lambda that rewrites the debug view model's uiState with the captured text and enabled
 * flag. invoke builds a fresh copy through create, bound to the given continuation, and runs it
 * with Unit as input. Nothing in its body suspends, so one call runs it to the end.
 */
package debug;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import debugstate.DebugState;

import com.norririx.selbevex.settings.debug.DebugViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UpdateStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugViewModel this$0;
    public final String $text;
    public final boolean $enabled;

    public UpdateStateAction(DebugViewModel debugViewModel, String str, boolean z, Continuation completion) {
        super(2, completion);
        this.this$0 = debugViewModel;
        this.$text = str;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets its own instance that carries the same captured view model, text and flag.
        return new UpdateStateAction(this.this$0, this.$text, this.$enabled, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateStateAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result holds a failure, before the state is touched.
        ResultKt.throwOnFailure($result);
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        String $text = this.$text;
        boolean $enabled = this.$enabled;
        Object current;
        Object updated;
        // Retry until the flow accepts the state derived from the latest value.
        do {
            current = mutableStateFlow.getValue();
            // The trailing 1 is passed to copyWith unchanged on every attempt.
            updated = DebugState.copyWith((DebugState) current, $enabled, $text, 1);
        } while (!mutableStateFlow.compareAndSet(current, updated));
        // Returns Unit directly, since the loop ends within this single call.
        return Unit.INSTANCE;
    }
}
