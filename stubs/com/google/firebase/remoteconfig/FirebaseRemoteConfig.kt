// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// values are the defaults the app sets in code or from its XML resource. There is no server: the
// values a console would hold come from a JSON object file named by the system property
// `selbevex.remoteconfig` (key -> value; objects and arrays are kept as their JSON text), read and
// activated on each fetchAndActivate. Only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.Context
import java.io.File
import org.json.JSONObject
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    private val activated = LinkedHashMap<String, String>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) { (defaults + activated).mapValues { FirebaseRemoteConfigValue(it.value) } }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) { defaults.forEach { (key, value) -> this.defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap>` XML resource of `<entry><key/><value/></entry>` items. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = applicationContext().resources.getXml(resourceId)
        val values = LinkedHashMap<String, Any>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return setDefaultsAsync(values)
    }

    // With no server, the fetch settings change nothing.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Activates the values of the `selbevex.remoteconfig` file; true when one of them changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty("selbevex.remoteconfig") ?: return Tasks.forResult(false)
        val values = JSONObject(File(path).readText())
        var changed = false
        synchronized(this) {
            for (key in values.keys()) {
                val value = values.get(key).toString()
                if (activated.put(key, value) != value) changed = true
            }
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { activated[key] ?: defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = FirebaseRemoteConfigValue(getString(key)).asBoolean()

    fun getLong(key: String): Long = FirebaseRemoteConfigValue(getString(key)).asLong()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun applicationContext(): Context = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asBoolean(): Boolean = value.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun asLong(): Long = value.trim().toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        private var fetchTimeout = 60L
        private var minimumFetchInterval = 43200L

        fun setFetchTimeoutInSeconds(duration: Long): Builder = apply { fetchTimeout = duration }

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchInterval = duration }

        fun build() = FirebaseRemoteConfigSettings(fetchTimeout, minimumFetchInterval)
    }
}
