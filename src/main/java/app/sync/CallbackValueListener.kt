/*
 * Adapts a Firebase ValueEventListener to a suspended coroutine by resuming the given continuation
 * from whichever callback fires. Cancellation never throws into the waiting caller, because both
 * types resume with null.
 */
package app.sync

import com.norririx.selbevex.data.model.UserModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import logging.Logger

// Type 0 delivers the raw snapshot, any other type the user model read from it.
class CallbackValueListener(
    val callback: CancellableContinuation<Any?>,
    val callbackType: Int
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        when (callbackType) {
            0 -> callback.resume(snapshot)
            else -> {
                // getValue yields null when the location holds no data, so callers of a non-zero
                // type can get null here too, which looks the same as a cancellation.
                val userModel = snapshot.getValue(UserModel::class.java)
                userModel.toString()
                Logger.i()
                callback.resume(userModel)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        when (callbackType) {
            0 -> {
                error.toException()
                Logger.error()
                callback.resume(null)
            }
            else -> {
                error.message
                Logger.warn()
                callback.resume(null)
            }
        }
    }
}
