/*
 * A suspending block that posts one RateUsSubmitEvent to the rate-us view model's events. invoke
 * builds a fresh copy bound to the same view model and runs it at once, so each run finishes in a
 * single step without suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.feedback2.RateUsSubmitEvent;

import kotlin.ResultKt;

import com.norririx.selbevex.feedback.rate.RateUsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RateUsSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Fields
    public final /* synthetic */ RateUsViewModel viewModel;

    public RateUsSubmitLambda(RateUsViewModel rateUsViewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = rateUsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new RateUsSubmitLambda(this.viewModel, $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation $completion = (Continuation) p2;
        // create ignores the first argument, so only the continuation carries over into the new
        // copy.
        return ((RateUsSubmitLambda) create(p1, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // This line is reached only when throwOnFailure returns normally for the resume value; a
        // failed resume throws, and no event is posted.
        this.viewModel.getEvents().offer(RateUsSubmitEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
