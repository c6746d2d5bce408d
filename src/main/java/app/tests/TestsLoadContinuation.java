/*
 * Holds the state of TestsViewModel.nextLevel while it is suspended. On resumption invokeSuspend
 * stores the outcome in result and calls nextLevel again with this object, so the call continues
 * at label.
 */
package app.tests;

import com.norririx.selbevex.productlist.tests.TestsViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TestsLoadContinuation extends ContinuationImpl {

    public final TestsViewModel owner;
    public Object result;

    public int label;

    public TestsLoadContinuation(TestsViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.nextLevel(null, this);
    }
}
