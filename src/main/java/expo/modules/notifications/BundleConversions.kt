package expo.modules.notifications

import android.os.Bundle

/** A notification's Bundle as a JS object: a map, nested bundles as maps, arrays as lists. */
fun a(bundle: Bundle): Map<String, Any?> = bundle.keySet().associateWith { key -> toJs(@Suppress("DEPRECATION") bundle.get(key)) }

private fun toJs(value: Any?): Any? = when (value) {
    is Bundle -> a(value)
    is Array<*> -> value.map(::toJs)
    is IntArray -> value.toList()
    is LongArray -> value.toList()
    is DoubleArray -> value.toList()
    is BooleanArray -> value.toList()
    is List<*> -> value.map(::toJs)
    else -> value
}
