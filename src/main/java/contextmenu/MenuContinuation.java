/*
 * Continuation for a suspending call to AdhdNavigation.awaitReady. It keeps the resumed result, a
 * state label and a MenuState across suspension points.
 */
package contextmenu;

import coroutines.Continuation2;

import adhd.screens.AdhdNavigation;

import menu.MenuState;

public final class MenuContinuation extends Continuation2 {
    public Object result;
    public int label;
    public MenuState state;

    public MenuContinuation(continuations.Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the continuation as resumed, so awaitReady can tell
        // a resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return AdhdNavigation.awaitReady(null, this);
    }
}
