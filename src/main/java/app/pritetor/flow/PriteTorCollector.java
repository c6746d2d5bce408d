/*
 * Coroutine block tied to a navigation entry; it holds a scope, a back stack entry, a view model
 * and a nav controller. create copies these captured values into a fresh instance, and invoke runs
 * that instance at once. When run, the block launches a child coroutine in the captured scope with
 * the default start and an empty extra context. In that coroutine, priteTorStateCollector receives
 * the entry, the view model and the controller.
 */
package app.pritetor.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.norririx.selbevex.pritetor.PriteTorViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

/**
 * Block that, when run, starts a PriteTorLoader and returns at once without waiting for it.
 */
public final class PriteTorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavBackStackEntry $data;
    public final NavController $params;
    public final CoroutineScope $scope;
    public final PriteTorViewModel $viewModel;

    public PriteTorCollector(CoroutineScope scope, NavBackStackEntry data, PriteTorViewModel priteTorViewModel, NavController loginParams, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$data = data;
        this.$viewModel = priteTorViewModel;
        this.$params = loginParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PriteTorCollector(this.$scope, this.$data, this.$viewModel, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast; create ignores it, so the launch below always uses the
        // captured $scope.
        return ((PriteTorCollector)this.create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The loader collects the entry's actions (priteTorStateCollector); the launch below
        // supplies its continuation.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> loader = (scope, continuation) ->
                PriteTorStateCollectorKt.priteTorStateCollector(this.$data, this.$viewModel, this.$params, continuation);
        // Launching in the captured scope ties the loader's lifetime to that scope's cancellation
        // rather than to this block.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
        return Unit.INSTANCE;
    }
}
