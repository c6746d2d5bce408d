/*
 * Cancels a coroutine job on a callback: when g is called with a LifecycleOwner, the stored job is
 * cancelled with a null cause. The lifecycle passed to the constructor is kept next to the job.
 */
package app.imageloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class JobCancelObserver implements androidx.lifecycle.e_2 {

    public final Lifecycle lifecycle;
    public final Job job;

    public JobCancelObserver(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void g(LifecycleOwner owner) {
        this.job.cancel(null);
    }
}
