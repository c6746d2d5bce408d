/*
 * Coroutine body that puts newGrid into the view model's UI state, leaving the other state fields
 * as the current value has them. It runs without suspending and returns Unit. create carries the
 * same view model and grid into a new instance, so every launch writes the grid it was built with.
 */
package priromex;

import coroutines.CoroutineScope;

import app.coroutine.intrinsics.CoroutineSingletons;
import app.priromex.board.Cell;
import board.UiState;
import app.ui.motion.ResultUtils;

import com.norririx.selbevex.priromex.PriroMexViewModel;

import continuation.Continuation;

import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriroMexGridReset extends SuspendLambda implements Function2 {
    public final PriroMexViewModel viewModel;
    public final Cell[][] newGrid;

    public PriroMexGridReset(PriroMexViewModel priroMexViewModel, Cell[][] cellArr, Continuation continuation) {
        super(2, continuation);
        this.viewModel = priroMexViewModel;
        this.newGrid = cellArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PriroMexGridReset(this.viewModel, this.newGrid, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PriroMexGridReset) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        UiState copy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        PriroMexViewModel priroMexViewModel = this.viewModel;
        // Compare-and-set retry: each pass reads the latest state and builds a copy carrying
        // newGrid. If another writer replaced uiState between getValue and compareAndSet, the set
        // fails and the loop rebuilds the copy from the fresh value, so that writer's change is
        // not overwritten.
        do {
            uiState = (UiState) priroMexViewModel.uiState.getValue();
            copy = UiState.copy(uiState, null, 0L, 0L, 0, 0, null, false, false, 0, false, this.newGrid, 2047);
        } while (!priroMexViewModel.uiState.compareAndSet(uiState, copy));
        return Unit.INSTANCE;
    }
}
