// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// one in-process tree of values per process, so what one screen saves another reads. Only the
// members the app calls. Values are kept as the database keeps them: maps of children, strings,
// booleans, longs and doubles; objects are written and read through Gson with their field names.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    private var root: Any? = null

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, splitPath(path))

    internal fun read(path: List<String>): Any? = synchronized(this) {
        var node = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        copy(node)
    }

    internal fun write(path: List<String>, value: Any?) = synchronized(this) {
        root = put(root, path, toTree(value))
    }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = (node as? TreeMap<String, Any?>) ?: newChildren()
        val child = put(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    companion object {
        private val instance = FirebaseDatabase()
        internal val gson = Gson()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance

        internal fun splitPath(path: String) = path.split('/').filter { it.isNotEmpty() }

        // Keys that are 32-bit integers come first in numeric order, then the others by text.
        internal fun newChildren() = TreeMap<String, Any?>(compareBy<String>({ it.toIntOrNull() == null },
            { it.toIntOrNull() ?: 0 }, { it }))

        private fun copy(node: Any?): Any? = if (node is Map<*, *>) newChildren().also { copy ->
            node.forEach { (k, v) -> copy[k as String] = copy(v) }
        } else node

        // Turns any value the app writes into the stored form; null and empty nodes are removed.
        internal fun toTree(value: Any?): Any? = when (value) {
            null -> null
            is String, is Boolean -> value
            is Double, is Float -> value.toDouble().let { if (it % 1.0 == 0.0 && !it.isInfinite()) it.toLong() else it }
            is Number -> value.toLong()
            is Enum<*> -> value.name
            is Map<*, *> -> newChildren().apply {
                value.forEach { (k, v) -> toTree(v)?.let { put(k.toString(), it) } }
            }.ifEmpty { null }
            is Iterable<*> -> toTree(value.withIndex().associate { it.index.toString() to it.value })
            is Array<*> -> toTree(value.toList())
            is JsonElement -> fromJson(value)
            else -> fromJson(gson.toJsonTree(value))
        }

        private fun fromJson(json: JsonElement): Any? = when {
            json.isJsonNull -> null
            json.isJsonArray -> toTree(json.asJsonArray.map { fromJson(it) })
            json.isJsonObject -> toTree(json.asJsonObject.entrySet().associate { it.key to fromJson(it.value) })
            json.asJsonPrimitive.isBoolean -> json.asBoolean
            json.asJsonPrimitive.isNumber -> toTree(json.asDouble)
            else -> json.asString
        }

        // A node whose keys are 0..n-1 reads back as a list, as the database does for arrays.
        internal fun toJson(node: Any?): JsonElement = when (node) {
            null -> JsonNull.INSTANCE
            is Map<*, *> -> if (isArray(node)) JsonArray().apply { node.values.forEach { add(toJson(it)) } }
                else JsonObject().apply { node.forEach { (k, v) -> add(k as String, toJson(v)) } }
            is Boolean -> JsonPrimitive(node)
            is Number -> JsonPrimitive(node)
            else -> JsonPrimitive(node.toString())
        }

        internal fun toPlain(node: Any?): Any? = when (node) {
            is Map<*, *> -> if (isArray(node)) node.values.map { toPlain(it) }
                else HashMap<String, Any?>().apply { node.forEach { (k, v) -> put(k as String, toPlain(v)) } }
            else -> node
        }

        private fun isArray(node: Map<*, *>) = node.keys.withIndex().all { (i, k) -> k == i.toString() }
    }
}
