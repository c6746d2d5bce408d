/*
 * Holds the resume value, label, key, SyncResult and service references for a suspended
 * SyncService.process call.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

import app.sync.SyncResult;

public final class ServiceInvokeContinuation extends ContinuationImpl {

   public String key;
   public Object input;
   public int label;
   public final SyncService owner;
   public SyncService service;
   public SyncResult result;

   public ServiceInvokeContinuation(SyncService owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.input = obj;
      // flags the call as resumed from a suspension
      this.label |= Integer.MIN_VALUE;
      // Example: label 3 becomes 0x80000003 before process is called with a null first argument
      // and this object.
      return this.owner.process(null, this);
   }
}
