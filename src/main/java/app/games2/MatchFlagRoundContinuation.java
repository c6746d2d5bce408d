/*
 * Holds the resume state for handleCorrectAnswer: resuming stores the result, sets the sign bit of
 * resultFlags and calls back into handleCorrectAnswer with this object.
 */
package app.games2;

import com.norririx.selbevex.matchflag.MatchFlagViewModel;

import app.stats2.Cell;

import U7.LevelStatus;

import E8.ContinuationImpl;

public final class MatchFlagRoundContinuation extends ContinuationImpl {
    public MatchFlagViewModel cachedModel;
    public Cell[][] cachedTiles;
    public LevelStatus cachedState;
    public Object result;
    public int label;
    public final MatchFlagViewModel model;
    public int resultFlags;

    public MatchFlagRoundContinuation(MatchFlagViewModel model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit, leaving the lower bits of resultFlags
        // unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return model.handleCorrectAnswer(null, this);
    }
}
