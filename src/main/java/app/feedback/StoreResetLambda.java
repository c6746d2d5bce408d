/*
 * Suspending block that resets a MigrationContainer store. invoke makes a new copy bound to the
 * same store through create and runs it right away. One call therefore does one reset and returns
 * Unit without suspending.
 */
package app.feedback;

import app.coroutine.Continuation2;

import app.coroutine.internal.SuspendLambda;

import app.coroutine.intrinsics.CoroutineSingletons;

import app.ui.motion.ResultUtils;

import app.datastore.MigrationContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreResetLambda extends SuspendLambda implements Function2 {

    // Fields
    public final MigrationContainer store;

    public StoreResetLambda(MigrationContainer datastore, Continuation2 $completion) {
        super(2, $completion);
        this.store = datastore;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new StoreResetLambda(this.store, $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Continuation2 $completion = (Continuation2) p2;
        // The first argument is dropped by create; only the continuation reaches the copy.
        return ((StoreResetLambda) this.create(p1, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // The reset runs only if ResultUtils.throwOnFailure returns normally for the resume value,
        // so a failed resume leaves the store untouched.
        this.store.reset();
        return Unit.INSTANCE;
    }
}
