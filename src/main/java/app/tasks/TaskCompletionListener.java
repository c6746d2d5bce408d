/*
 * Relays the outcome of a Play services Task to a waiting CancellableContinuation once the task
 * finishes. onComplete picks exactly one outcome: an exception becomes a failure resume, a
 * cancelled task cancels the continuation, and otherwise the task's result is resumed.
 */
package app.tasks;

import app.coroutine.dispatch.CoroutineDispatcher;
import app.coroutine.dispatch.Dispatchers;
import app.coroutine.job.CancellableContinuation;
import app.ui.motion.ResultUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener implements OnCompleteListener {
    public final CancellableContinuation owner;

    public TaskCompletionListener(final CancellableContinuation owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(final Task task) {
        final Exception exception = task.getException();
        final CancellableContinuation owner = this.owner;
        // The exception is tested first, so a task carrying an exception always resumes with
        // failure, whatever its cancelled state.
        if (exception == null) {
            if (task.isCanceled()) {
                // A null cause cancels the continuation without attaching an exception.
                owner.cancel(null);
            } else {
                final CoroutineDispatcher dispatcher = Dispatchers.current;
                // Reached only with no exception and no cancellation, so getResult is read from a
                // completed task.
                owner.resumeWith(task.getResult());
            }
        } else {
            final CoroutineDispatcher dispatcher = Dispatchers.current;
            // The exception is wrapped by ResultUtils.createFailure so the continuation is resumed
            // with a failure rather than a value.
            owner.resumeWith(ResultUtils.createFailure(exception));
        }
    }
}
