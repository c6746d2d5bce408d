// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here):
// a bucket is a folder on this machine, under [FirebaseStorage.localRoot], and an upload copies
// the file there. Only the members the app calls.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    /** gs://bucket/path/to/ref */
    fun getReferenceFromUrl(url: String): StorageReference {
        require(url.startsWith("gs://")) { "The storage Uri must start with gs://" }
        val parts = url.removePrefix("gs://").split('/').filter { it.isNotEmpty() }
        return StorageReference(parts.first(), parts.drop(1))
    }

    companion object {
        private val instance = FirebaseStorage()

        /** The folder that holds the buckets. */
        @JvmStatic
        var localRoot: File = File(System.getProperty("java.io.tmpdir"), "firebase-storage")

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(val bucket: String, private val segments: List<String>) {
    val path: String get() = "/" + segments.joinToString("/")

    val name: String get() = segments.lastOrNull() ?: ""

    fun child(pathString: String) = StorageReference(bucket, segments + pathString.split('/').filter { it.isNotEmpty() })

    /** Copies the file at once; the task fails when the file can't be read. */
    fun putFile(uri: Uri): Task<Void> = try {
        val target = File(File(FirebaseStorage.localRoot, bucket), segments.joinToString(File.separator))
        File(requireNotNull(uri.path)).copyTo(target, overwrite = true)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
