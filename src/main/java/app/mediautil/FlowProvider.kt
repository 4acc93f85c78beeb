package app.mediautil

import android.util.Log

/** Gives a value computed on request. */
interface FlowProvider<T> {
    fun get(): Any?
}

object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
