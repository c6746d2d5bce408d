/*
 * Runs as a two-argument suspend lambda that starts an ArchetypeTestLaunchAction as a new
 * coroutine in the captured scope, then finishes with Unit at once. The scope, back-stack entry
 * and view model are fixed at construction. create copies all three into a fresh instance bound to
 * a new continuation. invoke goes through create before running the body, so each call runs on its
 * own instance.
 */
package app.archetype;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.navigation.NavBackStackEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ArchetypeTestLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavBackStackEntry session;

    public final CoroutineScope scope;

    public final ArchetypeTestViewModel viewModel;

    public ArchetypeTestLoadAction(final CoroutineScope scope, final NavBackStackEntry item, final ArchetypeTestViewModel viewModel, final Continuation completion) {
        // Arity 2 matches Function2: a receiver argument plus the continuation.
        super(2, completion);
        this.scope = scope;
        this.session = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        return new ArchetypeTestLoadAction(this.scope, this.session, this.viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to CoroutineScope but then dropped; the body launches into
        // the captured scope field instead.
        return ((ArchetypeTestLoadAction) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before any launch happens.
        ResultKt.throwOnFailure(result);
        final ArchetypeTestViewModel viewModel = this.viewModel;
        // The null completion is never resumed here; launch binds the action to the continuation
        // of the coroutine it starts.
        final ArchetypeTestLaunchAction launchAction = new ArchetypeTestLaunchAction(this.session, viewModel, null);
        // Launches the launch action in scope. This method then returns Unit without
        // suspending.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchAction);
        return Unit.INSTANCE;
    }
}
