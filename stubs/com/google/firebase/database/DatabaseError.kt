// Stand-in for com.google.firebase.database.DatabaseError and DatabaseException (see
// FirebaseDatabase.kt). The in-process tree never cancels a read, so these are only carried.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String = "") {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
