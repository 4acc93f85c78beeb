package R4

import androidx.webkit.WebViewFeature

/** A reply channel to the page that posted a message (shrunk name). */
open class ReplyProxy(@JvmField val boundary: Any?)

/** A web view feature (shrunk name): [b] whether this web view supports it (androidx.webkit's feature check). */
class WebFeature(@JvmField val name: String) {
    fun b(): Boolean = WebViewFeature.isFeatureSupported(name)

    companion object {
        /** Typed (array buffer) message payloads. */
        @JvmField
        val d = WebFeature("WEB_MESSAGE_ARRAY_BUFFER")
    }
}
