/*
 * Suspend block bound to a MainViewModel that, when run, connects the client held by the view
 * model's billing repository. create builds a fresh instance for a new completion, and invoke runs
 * that instance with Unit as the start value.
 */
package app.host;

import kotlinx.coroutines.CoroutineScope;

import com.norririx.selbevex.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MainViewModelAnalyticsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel this$0;

    public MainViewModelAnalyticsLambda(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainViewModelAnalyticsLambda(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainViewModelAnalyticsLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the start value carries a failure, so connect is skipped in that case.
        ResultKt.throwOnFailure($result);
        // Nothing here suspends, so the block returns Unit as soon as connect returns.
        this.this$0.getBillingRepository().client.connect();
        return Unit.INSTANCE;
    }
}
