/*
 * Adds Intent helpers for passing many extras at once and for reading a string with a fallback.
 * putExtras handles the pairs in order and passes each value to the putExtra overload of the first
 * when branch its runtime type matches, so branch order decides the overload. A value that no
 * branch accepts throws, and the pairs already added stay on the Intent.
 */
package app.extensions

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((name, value) in params) {
        when (value) {
            // The cast selects a single putExtra overload, so the key is still stored, with a null
            // value.
            null -> this.putExtra(name, null as Serializable?)
            is Int -> this.putExtra(name, value)
            is Long -> this.putExtra(name, value)
            is CharSequence -> this.putExtra(name, value)
            is String -> this.putExtra(name, value)
            is Float -> this.putExtra(name, value)
            is Double -> this.putExtra(name, value)
            is Char -> this.putExtra(name, value)
            is Short -> this.putExtra(name, value)
            is Boolean -> this.putExtra(name, value)
            is Serializable -> this.putExtra(name, value)
            is Bundle -> this.putExtra(name, value)
            is Parcelable -> this.putExtra(name, value)
            is Array<*> -> when {
                value.isArrayOf<CharSequence>() -> this.putExtra(name, value as Serializable)
                value.isArrayOf<String>() -> this.putExtra(name, value as Serializable)
                value.isArrayOf<Parcelable>() -> this.putExtra(name, value as Serializable)
                else -> throw Exception("Intent extra $name has wrong type ${value.javaClass.name}")
            }
            is IntArray -> this.putExtra(name, value)
            is LongArray -> this.putExtra(name, value)
            is FloatArray -> this.putExtra(name, value)
            is DoubleArray -> this.putExtra(name, value)
            is CharArray -> this.putExtra(name, value)
            is ShortArray -> this.putExtra(name, value)
            is BooleanArray -> this.putExtra(name, value)
            else -> throw Exception("Intent extra $name has wrong type ${value.javaClass.name}")
        }
    }
    // Returns the same Intent so calls can be chained.
    return this
}

/**
 * Gives default both when the key is absent and when reading it as a String yields null.
 */
fun Intent.getStringExtraOr(key: String, default: String = ""): String = if (hasExtra(key)) getStringExtra(key) ?: default else default
