/*
 * Coroutine body that starts the Play in-app review flow. It asks the ReviewManager for a
 * review-flow task, then hands completion to a ReviewFlowListener holding the same manager,
 * context and callback. The callback therefore runs later from that listener, not inside this
 * coroutine. The body returns Unit right after registering and does not wait for the task.
 */
package app.feedback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestReviewFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final ReviewManager reviewManager;
    public final Function1 callback;

    public RequestReviewFlow(
            ReviewManager reviewManager, Context context, Function1 callback, Continuation completion) {
        super(2, completion);
        this.reviewManager = reviewManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Function1 ac = (Function1) this.callback;
        return new RequestReviewFlow(this.reviewManager, this.context, ac, completion);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // The scope argument must be a CoroutineScope or null, or this cast throws
        // ClassCastException; create then ignores it.
        return ((RequestReviewFlow) this.create((CoroutineScope) scope, (Continuation) cont))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ReviewManager r =
                this.reviewManager;
        Task t = r.requestReviewFlow();
        OnCompleteListener listener = new ReviewFlowListener(r, this.context, this.callback);
        // If the task has already finished, the listener is still called.
        t.addOnCompleteListener(listener);
        return Unit.INSTANCE;
    }
}
