/*
 * Decides what follows a finished stage: it reads the current level from the view model, then
 * either advances the view model's stage and sub-level indices and restarts play, or launches
 * result submission once the last stage is done. All progress state lives on the shared view
 * model, not on this lambda.
 */
package app.games2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import com.norririx.selbevex.matchflag.MatchFlagViewModel;
import com.norririx.selbevex.matchflag.model.Level;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MatchFlagAdvanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MatchFlagViewModel viewModel;

    /**
     * Arity 2 matches the scope and continuation that invoke passes in.
     */
    public MatchFlagAdvanceCoroutine(MatchFlagViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same view model.
        return new MatchFlagAdvanceCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchFlagAdvanceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        MatchFlagViewModel viewModel = this.viewModel;
        // With three sub-levels the last index is 2, so stage 0 or 1 advances and stage 2 submits;
        // an empty sub-level list gives -1, so it always submits.
        Level level = viewModel.getLevelModel().getLevel(viewModel.levelIndex);
        // Go on to the next stage, or submit the result after the last one.
        if (viewModel.stageIndex < CollectionsKt.getLastIndex(level.getSubLevels())) {
            // Both indices move together before startLevel reads them.
            viewModel.subLevelIndex++;
            viewModel.stageIndex++;
            viewModel.startLevel(viewModel);
        } else {
            // Submission is launched as MatchFlagSubmitCoroutine on Dispatchers.IO; this body does
            // not wait for it or use any result.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> MatchFlagSubmitCoroutineKt.MatchFlagSubmitCoroutine(viewModel, continuation));
        }
        // Returns Unit directly, so this body never suspends.
        return Unit.INSTANCE;
    }
}
