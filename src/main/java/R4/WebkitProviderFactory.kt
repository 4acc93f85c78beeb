package R4

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** androidx.webkit's provider factory (shrunk name): the WebView APK's support-library side. */
interface WebkitProviderFactory {
    fun createWebView(view: android.webkit.WebView): WebViewProviderBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getProfileStore(): ProfileStoreBoundaryInterface

    /** The features the WebView APK supports. */
    fun h(): Array<String>
}
