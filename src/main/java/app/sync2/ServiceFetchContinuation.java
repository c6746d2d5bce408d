/*
 * Holds the resume value, label, SyncResult, key and service references for a suspended
 * SyncService.fetch call.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

import app.sync.SyncResult;

import java.io.FileNotFoundException;

public final class ServiceFetchContinuation extends ContinuationImpl {

   public int label;
   public SyncResult result;
   public final SyncService owner;
   public SyncService service;
   public String key;
   public Object input;

   public ServiceFetchContinuation(SyncService owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }



   @Override
   public final Object invokeSuspend(Object obj) throws FileNotFoundException {
      this.input = obj;
      // flags the call as resumed from a suspension
      this.label |= Integer.MIN_VALUE;
      // Example: label 2 becomes 0x80000002. Because invokeSuspend declares FileNotFoundException,
      // code that resumes this continuation must handle that checked exception.
      return this.owner.fetch(null, this);
   }
}
