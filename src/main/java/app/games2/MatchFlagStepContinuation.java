/*
 * Holds the resume state for handleWrongAnswer and re-enters that method with itself when resumed.
 */
package app.games2;

import com.norririx.selbevex.matchflag.MatchFlagViewModel;

import E8.ContinuationImpl;

public final class MatchFlagStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MatchFlagViewModel cachedModel;
    public final MatchFlagViewModel model;

    public MatchFlagStepContinuation(MatchFlagViewModel model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return model.handleWrongAnswer(null, this);
    }
}
