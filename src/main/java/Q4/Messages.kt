package Q4

import android.net.Uri
import android.webkit.WebView

/** A web message (shrunk name): text or an array buffer. */
class WebMessage private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}

/** Hears the messages a page posts (shrunk name; androidx.webkit's WebMessageListener in form). */
interface WebMessageListener {
    fun onPostMessage(view: WebView, message: WebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: R4.ReplyProxy)
}

/** A web message listener's boundary side (shrunk name). */
interface b_2
