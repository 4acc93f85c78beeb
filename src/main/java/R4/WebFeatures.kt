package R4

import androidx.webkit.WebViewFeature

/** A reply channel to the page that posted a message (shrunk name). */
open class f_2(@JvmField val boundary: Any?)

/** A web view feature (shrunk name): [b] whether this web view supports it (androidx.webkit's feature check). */
class o_2(@JvmField val name: String) {
    fun b(): Boolean = WebViewFeature.isFeatureSupported(name)

    companion object {
        /** Typed (array buffer) message payloads. */
        @JvmField
        val d = o_2("WEB_MESSAGE_ARRAY_BUFFER")
    }
}
