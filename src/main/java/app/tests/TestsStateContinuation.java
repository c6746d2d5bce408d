/*
 * Saves the view model and a long time value for TestsViewModel.totalTime while it is suspended.
 * On resumption invokeSuspend records the outcome in result and calls totalTime again with this
 * object, so it goes on from label.
 */
package app.tests;

import com.norririx.selbevex.productlist.tests.TestsViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TestsStateContinuation extends ContinuationImpl {

    public final TestsViewModel owner;
    public TestsViewModel savedViewModel;
    public long savedTime;
    public Object result;

    public int label;

    public TestsStateContinuation(TestsViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return TestsViewModel.totalTime(this.owner, this);
    }
}
