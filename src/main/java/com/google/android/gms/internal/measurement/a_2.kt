package com.google.android.gms.internal.measurement

/** String building helpers the shrinker pulled out of their callers. */
object a_2 {
    /** Appends [value] and [end] to [builder] and returns the whole text. */
    @JvmStatic
    fun h(builder: StringBuilder, value: Long, end: Char): String = builder.append(value).append(end).toString()

    /** [text] followed by [end]. */
    @JvmStatic
    fun g(text: String, end: String): String = text + end
}
