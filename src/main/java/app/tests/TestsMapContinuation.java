/*
 * Keeps the locals of TestsViewModel.buildLevelMap across suspensions: a view model, a map, an
 * iterator, a second map and the current entry. This lets a loop over the entries stop partway and
 * continue from the same entry. invokeSuspend stores the outcome and calls buildLevelMap again
 * with this object.
 */
package app.tests;

import com.norririx.selbevex.productlist.tests.TestsViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TestsMapContinuation extends ContinuationImpl {

    public final TestsViewModel owner;
    public TestsViewModel savedViewModel;
    public LinkedHashMap savedMap;
    public Iterator savedIterator;
    public LinkedHashMap savedResultMap;
    public Object savedEntry;
    public Object result;

    public int label;

    public TestsMapContinuation(TestsViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return TestsViewModel.buildLevelMap(this.owner, this);
    }
}
