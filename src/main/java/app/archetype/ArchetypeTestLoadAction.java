package app.archetype;

import V8.G_2;
import V8.I_2;

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

public final class ArchetypeTestLoadAction extends E8.i_2 implements Function2 {

    public final i2.m_2 session;

    public final a9.e_2 scope;

    public final ArchetypeTestViewModel viewModel;

    public ArchetypeTestLoadAction(final a9.e_2 scope, final i2.m_2 item, final ArchetypeTestViewModel viewModel, final C8.c_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.session = item;
        this.viewModel = viewModel;
    }

    @Override
    public final C8.c_2 create(final Object obj, final C8.c_2 completion) {
        // Only the completion changes. The object argument is ignored, so scope, session and
        // viewModel carry over from this instance.
        return new ArchetypeTestLoadAction(this.scope, this.session, this.viewModel, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invocation runs on a fresh copy made by create, so state from one run never leaks
        // into the next.
        return ((ArchetypeTestLoadAction) create((G_2) o, (C8.c_2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final D8.a_2 coroutine_SUSPENDED = D8.a_2.COROUTINE_SUSPENDED;
        C_2.f(result);
        final ArchetypeTestViewModel viewModel = this.viewModel;
        final ArchetypeTestLaunchAction launchAction = new ArchetypeTestLaunchAction(this.session, viewModel, null);
        // Hands the launch action to I_2.y with scope. This method then returns Unit without
        // suspending.
        I_2.y(this.scope, null, 0, launchAction, 3);
        return Unit.INSTANCE;
    }
}
