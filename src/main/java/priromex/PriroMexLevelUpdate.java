/*
 * Coroutine body that receives an int level and acts on it. A level of 0 launches
 * PriroMexLevelStart on the default dispatcher. Any other value, negatives included, is copied
 * into the UI state through a compare-and-set retry loop. invoke unboxes the incoming Number,
 * boxes it again for create, which stores it in the level field of a fresh instance, and then runs
 * the body at once.
 */
package priromex;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.intrinsics.CoroutineSingletons;
import board.UiState;
import app.ui.motion.ResultUtils;

import com.norririx.selbevex.priromex.PriroMexViewModel;

import continuation.Continuation;

import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriroMexLevelUpdate extends SuspendLambda implements Function2 {
    public int level;
    public final PriroMexViewModel viewModel;

    public PriroMexLevelUpdate(PriroMexViewModel priroMexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = priroMexViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PriroMexLevelUpdate priroMexLevelUpdate = new PriroMexLevelUpdate(this.viewModel, continuation);
        // The argument arrives as an Object. Casting it to Number and reading intValue is what
        // moves it into the field that invokeSuspend later reads.
        priroMexLevelUpdate.level = ((Number) obj).intValue();
        return priroMexLevelUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        UiState copy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Reads the field into a local so that the value stays fixed across the retry loop below.
        int level = this.level;
        if (level == 0) {
            // Level 0 starts the game instead of storing a level.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.defaultDispatcher, 0,
                    new PriroMexLevelStart(this.viewModel, null), 2);
        } else {
            PriroMexViewModel priroMexViewModel = this.viewModel;
            // Same retry pattern as the grid reset: if compareAndSet fails because uiState changed
            // after it was read, the loop rebuilds the copy from the new value. Example: two
            // updates racing with 3 and 4 both land in turn, and the last successful set wins.
            do {
                uiState = (UiState) priroMexViewModel.uiState.getValue();
                copy = UiState.copy(uiState, null, 0L, 0L, 0, 0, null, false, false, level, false, null, 3583);
            } while (!priroMexViewModel.uiState.compareAndSet(uiState, copy));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        PriroMexLevelUpdate priroMexLevelUpdate = (PriroMexLevelUpdate) create(Integer.valueOf(intValue), (Continuation) continuation);
        return priroMexLevelUpdate.invokeSuspend(Unit.INSTANCE);
    }
}
