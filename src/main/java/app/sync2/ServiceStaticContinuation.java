/*
 * Holds the resume value, label, SyncResult and service references for a suspended static
 * SyncService.performSync call.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

import app.sync.SyncResult;

public final class ServiceStaticContinuation extends ContinuationImpl {

   public Object input;
   public int label;
   public final SyncService owner;
   public SyncResult result;
   public SyncService service;

   public ServiceStaticContinuation(SyncService owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.input = obj;
      // flags the call as resumed from a suspension
      this.label |= Integer.MIN_VALUE;
      // performSync is static, so the owner is passed explicitly along with this continuation.
      return SyncService.performSync(this.owner, this);
   }
}
