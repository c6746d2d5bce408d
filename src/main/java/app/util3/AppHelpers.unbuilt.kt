/*
 * Keeps one reusable wrapper per database in a holder, and caps string lengths in JSON trees.
 * getDatabaseHelper returns the held helper when it wraps the same database, else builds a new one
 * and stores it over the old. truncateStrings and truncateJson call each other to walk nested
 * arrays and objects, cutting every string longer than 1024 chars in place and returning the
 * container they were given.
 */
package app.util3

import android.database.sqlite.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import w2.DatabaseHelper
import w2.HelperHolder

// Members of AppHelpers that copy served library code: Room's FrameworkSQLiteDatabase wrapper
// cache (getDatabaseHelper) and the Amplitude SDK's JSON string truncation (truncateStrings,
// truncateJson); nothing in the app calls them.
object AppHelpersUnbuilt {
    fun getDatabaseHelper(
        refHolder: HelperHolder,
        sqLiteDatabase: SQLiteDatabase
    ): DatabaseHelper {
        var databaseHelper = refHolder.helper
        // A null holder slot or a helper for a different database falls through to building a
        // fresh helper.
        if (databaseHelper != null && (databaseHelper.database == sqLiteDatabase)) {
            return databaseHelper
        }

        databaseHelper = DatabaseHelper(sqLiteDatabase)
        refHolder.helper = databaseHelper
        return databaseHelper
    }

    @Throws(JSONException::class)
    fun truncateStrings(array: JSONArray): JSONArray {
        var value: Any
        for (i in 0 until array.length()) {
            value = array[i]
            // Classes are matched exactly, so numbers, booleans and JSONObject.NULL pass through
            // unchanged.
            if (value.javaClass == String::class.java) {
                // A 1500-char string is cut to its first 1024 chars, while one of 1024 or fewer is
                // kept as is.
                if ((value as String).length > 1024) value = value.substring(0, 1024)
                array.put(i, value)
            } else if (value.javaClass == JSONObject::class.java) {
                array.put(i, truncateJson(value as JSONObject))
            } else if (value.javaClass == JSONArray::class.java) {
                value = value as JSONArray
                // The nested array is edited in place, so the following put only stores the same
                // reference back.
                truncateStrings(value)
                array.put(i, value)
            }
        }

        return array
    }

    fun truncateJson(jsonObject: JSONObject?): JSONObject {
        if (jsonObject == null) return JSONObject()
        // This property cap applies to this object and to each nested object, but arrays have no
        // element limit.
        if (jsonObject.length() > 1024) throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
        val it = jsonObject.keys()
        while (it.hasNext()) {
            val key = it.next() as String
            try {
                var value = jsonObject[key]
                if (value.javaClass == String::class.java) {
                    if ((value as String).length > 1024) value = value.substring(0, 1024)
                    jsonObject.put(key, value)
                } else if (value.javaClass == JSONObject::class.java) {
                    jsonObject.put(key, truncateJson(value as JSONObject))
                } else if (value.javaClass == JSONArray::class.java) {
                    value = value as JSONArray
                    truncateStrings(value)
                    jsonObject.put(key, value)
                }
            } catch (jsonException: JSONException) {
                // Any read or put failure inside the loop surfaces as an IllegalArgumentException
                // instead.
                throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
            }
        }

        return jsonObject
    }
}
