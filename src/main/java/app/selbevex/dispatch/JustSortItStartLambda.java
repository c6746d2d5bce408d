package app.selbevex.dispatch;

import V8.CoroutineScope;
import V8.I_2;

import app.state.Item;

import com.norririx.selbevex.justsortit.game.JustSortItViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

import C8.Continuation;

import D8.CoroutineSingletons;

import E8.SuspendLambda;

/**
 * Starts the event collector for a game session and finishes at once without waiting for it.
 */
public final class JustSortItStartLambda extends SuspendLambda implements Function2 {
    public final a9.e_2 $scope;
    public final Item $state;
    public final JustSortItViewModel $viewModel;

    public JustSortItStartLambda(a9.e_2 coroutineScope, Item item, JustSortItViewModel justSortItViewModel, Continuation continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$state = item;
        this.$viewModel = justSortItViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed to create is dropped; the captured $scope is reused for every run.
        return new JustSortItStartLambda(this.$scope, this.$state, this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JustSortItStartLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        C_2.f($result);
        // The collector runs in the captured $scope rather than this coroutine, so its lifetime
        // follows that scope.
        I_2.y(this.$scope, null, 0, new JustSortItEventCollector(this.$state, this.$viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
