package com.facebook.imagepipeline.nativecode

import android.util.Log

/** Static helpers of the shrunk build, merged into one class. */
object b_2 {
    /** Firestore's logger: [level] 1 logs at debug, otherwise at warn; [format] takes [args] as String.format does. */
    @JvmStatic
    fun q(tag: String, format: String, level: Int, vararg args: Any?) {
        val message = "[$tag]: " + String.format(format, *args)
        if (level == 1) Log.d("Firestore", message) else Log.w("Firestore", message)
    }

    /** [value], which must not be null (Media3's checkNotNull). */
    @JvmStatic
    fun <T : Any> S(value: T?): T = checkNotNull(value)
}
