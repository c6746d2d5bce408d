package app.feedback;

import app.feedback2.ReviewResult;

import app.viewmodel.dispatch.EventDispatchAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
   public final EventDispatchAdapter callback;

   public ReviewCompleteListener(EventDispatchAdapter callback) {
      this.callback = callback;
   }


   @Override
   public final void onComplete(Task<Void> task) {
      ReviewResult result = ReviewResult.INSTANCE;
       EventDispatchAdapter actions=this.callback;
       actions.invoke(result);
   }
}
