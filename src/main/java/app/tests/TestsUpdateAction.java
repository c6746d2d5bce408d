/*
 * Coroutine body that writes a score and a list item into TestsViewModel's UI state. invoke
 * creates a fresh instance with the same view model, score and item, then runs invokeSuspend once.
 * invokeSuspend swaps the state for a copy in place and returns without suspending.
 */
package app.tests;

import app.games.ListItem;
import app.games.Score;
import app.purchase.UiState2;
import app.ui.motion.ResultUtils;

import com.norririx.selbevex.productlist.tests.TestsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TestsUpdateAction extends SuspendLambda implements Function2 {

    public final TestsViewModel viewModel;
    public final Score score;
    public final ListItem item;

    public TestsUpdateAction(TestsViewModel viewModel, Score score, ListItem item, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.score = score;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TestsUpdateAction(this.viewModel, this.score, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TestsUpdateAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed start result before the state is read.
        ResultUtils.checkFailure(result);
        MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
        Object value;
        // retry until the state update is applied atomically
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UiState2.copy$default((UiState2) value, this.score, null, null, this.item, 6)));
        return Unit.INSTANCE;
    }
}
