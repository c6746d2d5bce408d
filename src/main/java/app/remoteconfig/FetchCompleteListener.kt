/*
 * Ends the suspension of RemoteConfigRepository.fetch when fetchAndActivate completes. It does
 * this on success and on failure, because the task's outcome is never checked.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

public class FetchCompleteListener(config: RemoteConfigRepository, continuation: CancellableContinuation<Unit>) :
    OnCompleteListener<Boolean> {

    public final val config: RemoteConfigRepository = config

    public final val continuation: CancellableContinuation<Unit> = continuation

    override fun onComplete(task: Task<Boolean>) {
        val all = config.remoteConfig.all
        all.forEach { (key, value) ->
        }
        // Callers of fetch cannot tell a failed fetch from a successful one. A continuation that
        // was already cancelled ignores this resume.
        continuation.resumeWith(Result.success(Unit))
    }

}
