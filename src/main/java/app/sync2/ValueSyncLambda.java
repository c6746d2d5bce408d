/*
 * Suspending block that sets a stored value on a SessionGateway's sync object. invoke clones the
 * block through create with the same gateway and value and runs the clone at once, so the write
 * happens in one step without suspending and Unit is returned.
 */
package app.sync2;

import app.coroutine.Continuation2;

import app.coroutine.internal.SuspendLambda;

import app.coroutine.intrinsics.CoroutineSingletons;

import app.ui.motion.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueSyncLambda extends SuspendLambda implements Function2 {

    // Fields
    public final /* synthetic */ SessionGateway service;
    public final /* synthetic */ Object value;

    public ValueSyncLambda(SessionGateway service, Object value, Continuation2 $completion) {
        super(2, $completion);
        this.service = service;
        this.value = value;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        // The value parameter is ignored; this.value carries the captured object into the copy.
        return new ValueSyncLambda(this.service, this.value, $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation2 $completion = (Continuation2) p2;
        return ((ValueSyncLambda) create(p1, $completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // The stored Object is cast to String here, so a non-String value throws
        // ClassCastException when the body runs, not when the block is built.
        this.service.sync.setValue((String) this.value);
        return Unit.INSTANCE;
    }
}
