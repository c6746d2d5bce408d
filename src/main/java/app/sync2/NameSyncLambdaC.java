/*
 * Suspending block that passes its datakey text to setName on a SessionGateway's sync object.
 * Every invoke call clones the block through create, keeping gateway and text, and runs the clone,
 * which completes without suspending and yields Unit.
 */
package app.sync2;

import app.coroutine.Continuation2;

import app.coroutine.internal.SuspendLambda;

import app.coroutine.intrinsics.CoroutineSingletons;

import app.ui.motion.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NameSyncLambdaC extends SuspendLambda implements Function2 {

    // Fields
    public final /* synthetic */ SessionGateway service;
    public final /* synthetic */ String name;

    public NameSyncLambdaC(SessionGateway service, String datakey, Continuation2 $completion) {
        super(2, $completion);
        this.service = service;
        this.name = datakey;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new NameSyncLambdaC(this.service, this.name, $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation2 $completion = (Continuation2) p2;
        // create ignores the first argument, so whatever scope is passed has no effect on the
        // body.
        return ((NameSyncLambdaC) create(p1, $completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // setName runs only after throwOnFailure accepts the resume value; otherwise the exception
        // leaves the name unchanged.
        this.service.sync.setName(this.name);
        return Unit.INSTANCE;
    }
}
