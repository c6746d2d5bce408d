package app.games2;

import V8.CoroutineScope;
import V8.Dispatchers;
import V8.I_2;

import androidx.lifecycle.O_2;

import D8.CoroutineSingletons;

import app.ui.motion.C_2;

import com.norririx.selbevex.matchflag.MatchFlagViewModel;
import com.norririx.selbevex.matchflag.model.Level;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import C8.Continuation;
import E8.SuspendLambda;

/**
 * Coroutine body that moves a match-flag game past a finished stage; it returns Unit.a without
 * suspending.
 */
public final class MatchFlagAdvanceCoroutine extends SuspendLambda implements Function2 {

    public final MatchFlagViewModel viewModel;

    public MatchFlagAdvanceCoroutine(MatchFlagViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same view model, so no state carries over
        // between runs.
        return new MatchFlagAdvanceCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchFlagAdvanceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        C_2.f(obj);
        MatchFlagViewModel viewModel = this.viewModel;
        Level level = viewModel.getLevelModel().withId(viewModel.levelIndex);
        // Go on to the next stage, or submit the result after the last one.
        if (viewModel.stageIndex < kotlin.collections.C_2.g(level.getSubLevels())) {
            // subLevelIndex and stageIndex rise together, and startLevel runs only after both have
            // moved.
            viewModel.subLevelIndex++;
            viewModel.stageIndex++;
            MatchFlagViewModel.startLevel(viewModel);
        } else {
            // Submission goes to I_2.y as a new MatchFlagSubmitCoroutine on Dispatchers.b; this
            // body does not wait for it or use any result.
            I_2.y(O_2.i(viewModel), Dispatchers.b, 0, new MatchFlagSubmitCoroutine(viewModel, null), 2);
        }
        return Unit.a;
    }
}
