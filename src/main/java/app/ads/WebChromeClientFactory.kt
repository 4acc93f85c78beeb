/*
 * Function from a View to a new default WebChromeClient. The view is ignored, and the shared
 * factory instance is created with arity 1 to match its one parameter.
 */
package app.ads

import android.view.View
import android.webkit.WebChromeClient
import kotlin.jvm.internal.Lambda

class WebChromeClientFactory(arity: Int) : Lambda<WebChromeClient>(arity),
    Function1<View, WebChromeClient> {
    override fun invoke(view: View) = WebChromeClient()

    companion object {
        val factory = WebChromeClientFactory(1)
    }
}
