/*
 * Holds the resume value, label, SyncResult and service references for a suspended
 * SyncService.handle call.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

import app.sync.SyncResult;

public final class ServiceHandleContinuation extends ContinuationImpl {

    public Object input;
    public int label;
    public final SyncService owner;
    public SyncResult result;
    public SyncService service;

    public ServiceHandleContinuation(SyncService syncService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncService;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // flags the call as resumed from a suspension
        this.label = Integer.MIN_VALUE | this.label;
        // Example: label 1 becomes 0x80000001; handle is re-entered with this object as its only
        // argument.
        return this.owner.handle(this);
    }
}
