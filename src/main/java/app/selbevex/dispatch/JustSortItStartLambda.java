/*
 * Suspend block that starts a JustSortItEventCollector for a back-stack entry and a
 * JustSortItViewModel inside a captured CoroutineScope. create copies the captured scope, entry
 * and view model into a new instance and ignores the scope handed to invoke, so the collector
 * always runs in $scope. The block itself never suspends and returns Unit.
 */
package app.selbevex.dispatch;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.navigation.NavBackStackEntry;

import com.norririx.selbevex.justsortit.game.JustSortItViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JustSortItStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final NavBackStackEntry $state;
    public final JustSortItViewModel $viewModel;

    public JustSortItStartLambda(CoroutineScope coroutineScope, NavBackStackEntry item, JustSortItViewModel justSortItViewModel, Continuation continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$state = item;
        this.$viewModel = justSortItViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new JustSortItStartLambda(this.$scope, this.$state, this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JustSortItStartLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // EmptyCoroutineContext adds nothing, so the collector takes $scope's context. launch
        // returns at once, and the collector keeps running after this block ends, until $scope is
        // cancelled.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JustSortItEventCollector(this.$state, this.$viewModel, null));
        return Unit.INSTANCE;
    }
}
