/*
 * Coroutine body that moves the game on once a round is done. It reads the current Level from the
 * view model, then either bumps the step and round counters and restarts play, or launches
 * PriroMexLevelFinish. It runs straight through without suspending and returns Unit. create and
 * invoke build a fresh instance bound to the same view model for each run, and the scope argument
 * is ignored.
 */
package priromex;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.intrinsics.CoroutineSingletons;
import app.ui.motion.ResultUtils;

import com.norririx.selbevex.priromex.PriroMexViewModel;

import continuation.Continuation;

import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PriroMexAdvance extends SuspendLambda implements Function2 {
    public final PriroMexViewModel viewModel;

    public PriroMexAdvance(PriroMexViewModel priroMexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = priroMexViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PriroMexAdvance(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PriroMexAdvance) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body resumed with is a failure result, before any state is
        // touched.
        ResultUtils.throwOnFailure(obj);
        Level level = this.viewModel.currentLevelConfig();
        // Go to the next round while the level has rounds left, else finish the level.
        if (this.viewModel.round < CollectionsKt.getLastIndex(level.subLevels)) {
            // step and round go up together, so both counters stay in step for this branch.
            // Example: with five rounds and round at 2, the check 2 < 4 holds, round becomes 3 and
            // start is called again.
            this.viewModel.step++;
            this.viewModel.round++;
            PriroMexViewModel.start(this.viewModel, 3);
        } else {
            // This branch is reached when round equals the last index, for example 4 of 4. The
            // finish runs as a separate coroutine in the view model's scope on the IO dispatcher,
            // and this body returns Unit without waiting for it.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.ioDispatcher, 0,
                    new PriroMexLevelFinish(this.viewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
