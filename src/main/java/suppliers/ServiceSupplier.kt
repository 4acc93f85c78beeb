package suppliers

import android.content.Context

/** Looks up a system service; kind 1 is the connectivity manager. */
class ServiceSupplier(private val context: Context, private val kind: Int) {
    fun get(): Any? = when (kind) {
        1 -> context.getSystemService(Context.CONNECTIVITY_SERVICE)
        else -> null
    }
}
