/*
 * Task completion listener that reports the shared ReviewResult instance to the stored callback.
 */
package app.feedback;

import app.feedback2.ReviewResult;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
   public final Function1 callback;

   public ReviewCompleteListener(Function1 callback) {
      this.callback = callback;
   }


   @Override
   public final void onComplete(Task<Void> task) {
      // The task is never read, so success and failure lead to the same callback call.
      ReviewResult result = ReviewResult.INSTANCE;
       Function1 actions=this.callback;
       actions.invoke(result);
   }
}
