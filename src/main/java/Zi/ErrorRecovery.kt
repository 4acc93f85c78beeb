package Zi

import android.content.Context
import updateslog.LogCode

/** The updates error recovery (shrunk name): its context [a] and logger [b]. */
class ErrorRecovery(@JvmField val a: Context, @JvmField val b: Logger) {
    /** Logs an error with its code. */
    fun interface Logger {
        fun D(message: String, error: Throwable?, code: LogCode)
    }
}
