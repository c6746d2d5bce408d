package app.sync

import V8.t_2
import com.norririx.selbevex.data.model.UserModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import p2.c_2

// Type 0 delivers the raw snapshot, any other type the user model read from it.
class CallbackValueListener(
    val callback: t_2<Any?>,
    val callbackType: Int
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        when (callbackType) {
            0 -> callback.K(snapshot)
            else -> {
                // getValue returns null for a missing node, so type 1 can pass null on success.
                val userModel = snapshot.getValue(UserModel::class.java)
                userModel.toString()
                c_2.i()
                callback.K(userModel)
            }
        }
    }

    /**
     * Both types report a cancelled read as null. For type 0 only a failure does that.
     */
    override fun onCancelled(error: DatabaseError) {
        when (callbackType) {
            0 -> {
                error.toException()
                c_2.m()
                callback.K(null)
            }
            else -> {
                error.message
                c_2.l()
                callback.K(null)
            }
        }
    }
}
