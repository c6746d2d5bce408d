/*
 * Coroutine body that checks a progress State once and runs the action when the value is at least
 * 1.0. create copies action and progress into a fresh instance, invoke runs that copy immediately
 * with Unit, and invokeSuspend does the single check without suspending.
 */
package app.ui.lambdas2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressWatcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    public final State progress;

    public ProgressWatcher(Function0 action, State progress, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        State progress = this.progress;
        return new ProgressWatcher(this.action, progress, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressWatcher) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Runs the action once the observed progress has reached completion.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before progress is read.
        kotlin.ResultKt.throwOnFailure(result);
        // Reads the State once: 0.99 skips the action, 1.0 or more runs it, and a non-Number value
        // makes the cast throw.
        if (((Number) this.progress.getValue()).floatValue() >= 1.0F) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
