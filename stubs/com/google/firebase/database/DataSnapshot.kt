// Stand-in for com.google.firebase.database.DataSnapshot (see FirebaseDatabase.kt): a copy of the
// values under one path at the time it was read.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val ref: DatabaseReference,
    private val node: Any?
) {
    val key: String? get() = ref.key

    /** The plain value: a map of children, a list for array-like nodes, or a leaf. */
    val value: Any? get() = FirebaseDatabase.toPlain(node)

    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (k, v) -> DataSnapshot(ref.child(k as String), v) } ?: emptyList()

    fun exists(): Boolean = node != null

    fun hasChildren(): Boolean = node is Map<*, *> && node.isNotEmpty()

    fun child(path: String): DataSnapshot {
        var child = node
        for (key in FirebaseDatabase.splitPath(path)) child = (child as? Map<*, *>)?.get(key)
        return DataSnapshot(ref.child(path), child)
    }

    /** Reads the value as [valueType]; a leaf of another type throws DatabaseException. */
    fun <T> getValue(valueType: Class<T>): T? {
        if (node == null) return null
        @Suppress("UNCHECKED_CAST")
        val converted: Any? = when ((valueType as Class<Any>).kotlin.javaObjectType) {
            String::class.javaObjectType -> node as? String
            java.lang.Boolean::class.java -> node as? Boolean
            java.lang.Long::class.java -> (node as? Number)?.toLong()
            java.lang.Integer::class.java -> (node as? Number)?.toInt()
            java.lang.Double::class.java -> (node as? Number)?.toDouble()
            java.lang.Float::class.java -> (node as? Number)?.toFloat()
            Any::class.java, Map::class.java, List::class.java -> value
            else -> try {
                FirebaseDatabase.gson.fromJson(FirebaseDatabase.toJson(node), valueType)
            } catch (e: RuntimeException) {
                throw DatabaseException("Failed to convert value at $ref to ${valueType.name}", e)
            }
        }
        return converted as T? ?: throw DatabaseException(
            "Failed to convert value of type ${node.javaClass.name} to ${valueType.name}")
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}
