// Part of the React Native stand-in (see README): with no JS engine, a Promise handed to a native
// method keeps how it was settled, for the "JS side" (a test or the README's example) to read.
package com.facebook.react.bridge

class RecordingPromise : Promise {
    /** True once resolve or reject was called; later calls are ignored, as in JS. */
    var isSettled: Boolean = false
        private set

    /** The value passed to resolve (a WritableMap/WritableArray, String, Number, Boolean or null). */
    var result: Any? = null
        private set

    /** The code, message and cause passed to reject; all null when the promise resolved. */
    var errorCode: String? = null
        private set
    var errorMessage: String? = null
        private set
    var error: Throwable? = null
        private set

    val isRejected: Boolean
        get() = isSettled && (errorCode != null || errorMessage != null || error != null)

    override fun resolve(value: Any?) {
        if (isSettled) return
        isSettled = true
        result = value
    }

    override fun reject(code: String?, message: String?) = settleWithError(code, message, null)

    override fun reject(code: String?, throwable: Throwable?) = settleWithError(code, throwable?.message, throwable)

    override fun reject(code: String?, message: String?, throwable: Throwable?) = settleWithError(code, message, throwable)

    override fun reject(throwable: Throwable) = settleWithError(null, throwable.message, throwable)

    private fun settleWithError(code: String?, message: String?, throwable: Throwable?) {
        if (isSettled) return
        isSettled = true
        // React Native's default code when none is given.
        errorCode = code ?: "EUNSPECIFIED"
        errorMessage = message ?: "Error not specified."
        error = throwable
    }
}
