package linking

import android.os.Bundle

/** A view that sends events to JS (the URL received from an intercepted link). */
interface WebViewInterceptable {
    fun sendEvent(name: String, body: Bundle)
}
