// Stand-in for the Firebase Realtime Database Kotlin extensions (see FirebaseDatabase.kt).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()
