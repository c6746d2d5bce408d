// Stand-in for com.google.firebase.database.DatabaseReference (see FirebaseDatabase.kt): a path
// into the in-process tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicLong

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    internal val path: List<String>
) {
    val key: String? get() = path.lastOrNull()

    val parent: DatabaseReference? get() = if (path.isEmpty()) null else DatabaseReference(database, path.dropLast(1))

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + FirebaseDatabase.splitPath(pathString))

    // Push keys grow with time, so children added later sort after earlier ones.
    fun push(): DatabaseReference = child("-" + java.lang.Long.toString(pushCounter.incrementAndGet(), 36).padStart(19, '0'))

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        return Tasks.forResult(null)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        update.forEach { (childPath, value) -> database.write(path + FirebaseDatabase.splitPath(childPath), value) }
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(this, database.read(path)))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(DataSnapshot(this, database.read(path)))
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.stopListening(listener)
    }

    // Everything is held in process, so every path is always in sync.
    fun keepSynced(keepSynced: Boolean) {}

    override fun toString(): String = "/" + path.joinToString("/")

    private companion object {
        val pushCounter = AtomicLong(System.currentTimeMillis() shl 10)
    }
}
