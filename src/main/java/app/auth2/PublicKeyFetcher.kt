/*
 * Runs on a worker thread, opens keyUrl, reads the body as UTF-8 JSON and stores the value under
 * kid in the shared result holder. Whoever waits on condition should hold lock and check result
 * after waking, since the request can fail and leave it unset.
 */
package app.auth2

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PublicKeyFetcher(
    private val keyUrl: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition
) : Runnable {
    override fun run() {
        val connection = keyUrl.openConnection() as HttpURLConnection
        try {
            val stream = connection.inputStream.bufferedReader(Charsets.UTF_8).readText()
            connection.inputStream.close()
            result.element = JSONObject(stream).optString(kid)
        } catch (e: Exception) {
            Log.d(ComposeUiUtils::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            // The signal sits in finally so a waiting thread is woken even when the request or
            // parsing throws.
            lock.withLock { condition.signal() }
        }
    }
}
