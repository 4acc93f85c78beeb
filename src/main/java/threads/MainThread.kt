/*
 * Hands out one main-looper Handler, built lazily on first use.
 */
package threads

import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = handler
}
