package Q4

import android.net.Uri
import android.webkit.WebView

/** A web message (shrunk name): text or an array buffer. */
class d_2 private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}

/** Hears the messages a page posts (shrunk name; androidx.webkit's WebMessageListener in form). */
interface g_2 {
    fun onPostMessage(view: WebView, message: d_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: R4.f_2)
}

/** A web message listener's boundary side (shrunk name). */
interface b_2
