/*
 * Builds a Bundle from key-value pairs by testing each value's runtime type in a fixed order and
 * calling the matching put method. A value type that no branch accepts, or an array whose element
 * type none accepts, throws IllegalArgumentException naming the type and the key.
 */
package app.adhd.result

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import app.adhd.result.BundleSizeHelper
import java.io.Serializable

/**
 * Pairs are written in order, so a later pair with a repeated key replaces the earlier value. The
 * pair count only sets the Bundle's starting size.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    return Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                // A null value still creates the key, stored through putString with a null value.
                // Branch order matters: Bundle is tested before Parcelable, and a String goes to
                // putCharSequence rather than putSerializable.
                null -> putString(key,null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)
                is Array<*> ->
                    when {
                        // Arrays are sorted by their declared element type, and the first match
                        // wins. A String array matches the String branch before the CharSequence
                        // and Serializable ones. An Array<Any> matches none of them and throws.
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putParcelableArray(key, value as Array<Parcelable>)
                        }
                        String::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        // Any other array of Serializable elements is stored whole as one
                        // Serializable value, for example Array<Int>, whose elements are Integer.
                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putSerializable(key, value as Array<Serializable>)
                        }
                        else -> {
                            val valueType = value.javaClass.componentType?.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\""
                            )
                        }
                    }
                is Serializable -> putSerializable(key, value)
                is IBinder -> putBinder(key, value)
                is Size -> BundleSizeHelper.putSize(this, key, value)
                is SizeF -> BundleSizeHelper.putSizeF(this, key, value)

                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
    }
}
