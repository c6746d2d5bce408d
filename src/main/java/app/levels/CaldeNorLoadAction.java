/*
 * A two-argument suspend block that restarts the view model's current level. Its body passes
 * getCurrentLevel() to startLevel$default and returns Unit without ever suspending. create
 * rebuilds it around the same view model with a new completion. invoke runs create and then the
 * body on that new instance.
 */
package app.levels;

import V8.G_2;

import com.norririx.selbevex.caldenor.CaldeNorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

public final class CaldeNorLoadAction extends E8.i_2 implements Function2 {

    public final CaldeNorViewModel viewModel;

    public CaldeNorLoadAction(final CaldeNorViewModel viewModel, final C8.c_2 completion) {
        // Arity 2: a receiver argument plus the completion.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final C8.c_2 create(final Object obj, final C8.c_2 completion) {
        return new CaldeNorLoadAction(this.viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is only cast to G_2 and is not kept; the body needs nothing but the
        // view model.
        return ((CaldeNorLoadAction) create((G_2) o, (C8.c_2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final D8.a_2 coroutine_SUSPENDED = D8.a_2.COROUTINE_SUSPENDED;
        // Runs on the resume value first; if it throws, the level is not restarted.
        C_2.f(result);
        // The level is read at run time, not at construction, so it reflects the view model's
        // state when the block runs.
        final CaldeNorViewModel viewModel = this.viewModel;
        // 6 is the mask of arguments left at their defaults
        CaldeNorViewModel.startLevel$default(viewModel, viewModel.getCurrentLevel(), false, 6);
        return Unit.INSTANCE;
    }
}
