package app.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.NativeBridgeCommand
import app.webview.CorsErrorHandler

/**
 * The creative's bridge to the SDK: its JS calls reach [nativeBridgeCommand]; as the web view's
 * client, failed loads go to [errorHandler].
 */
class CBCommandBridge(
    val kind: Int,
    val nativeBridgeCommand: NativeBridgeCommand,
    val errorHandler: CorsErrorHandler,
) : WebViewClient() {
    /** Told when the creative's page has loaded. */
    var onPageLoaded: (() -> Unit)? = null

    override fun onPageFinished(view: WebView, url: String?) {
        onPageLoaded?.invoke()
    }

    @JavascriptInterface
    fun nativeFunctionCall(command: String, args: String?) {
        nativeBridgeCommand.onCommand(command, args)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        errorHandler.onError(request.url.toString(), error.description?.toString())
    }

    companion object {
        /** The name the creative's JavaScript calls the bridge by. */
        const val JS_NAME = "CBNative"
    }
}
