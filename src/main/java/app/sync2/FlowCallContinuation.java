/*
 * Holds the resume value, state label and saved callback and service references for a suspended
 * ConfigSource.load call.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class FlowCallContinuation extends ContinuationImpl {

   public Object input;
   public int label;
   public Function1 callback;
   public final ConfigSource owner;
   public ConfigSource service;


   public FlowCallContinuation(ConfigSource owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;

   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.input = obj;
      // flags the call as resumed from a suspension
      this.label |= Integer.MIN_VALUE;
      // Example: label 1 becomes 0x80000001 before load is re-entered with a null first argument
      // and this object as its continuation.
      return this.owner.load(null, this);
   }
}
