package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import app.bridge.CBCommandBridge

/** An ad view's callback: the [controller] of the view it watches. */
interface AdViewCallback {
    val controller: AdViewController
}

/** The callback a web view host reports to is an [AdViewCallback]. */
typealias EventCallback = AdViewCallback

/** The impression side of an ad unit's requests is its [AppRequestSender]. */
typealias ImpressionInterface = AppRequestSender

/** Events a web view host tracks go to the SDK's [EventTracker]. */
typealias EventTarget = EventTracker

/** Makes the web view a host shows its creative in. */
typealias WebViewProvider = (Context) -> WebView

/** The base an ad unit builds its web view host from. */
typealias WebViewBase = WebViewHostBase

/** Posts work to the main thread, now or after a delay. */
class UiPoster(private val handler: Handler = Handler(Looper.getMainLooper())) {
    fun schedule(delayMs: Long, task: () -> Unit) {
        handler.postDelayed(task, delayMs)
    }
}

/**
 * Watches an ad view from its creation: when [scheduler] fires [onTimeout] and the creative has
 * not reported itself loaded, [onTimedOut] is told how long it waited.
 */
class AdViewController(val scheduler: UiPoster, private val onTimedOut: (Long) -> Unit) {
    @Volatile
    var viewCreatedAtMs = 0L

    @Volatile
    var loaded = false

    fun onTimeout() {
        if (!loaded) onTimedOut(System.currentTimeMillis() - viewCreatedAtMs)
    }
}

/**
 * Hosts an ad's HTML creative: a web view made by [cbWebViewFactory] inside [webViewContainer],
 * with [commandBridge] as its client and its JS bridge, loaded with [html] at [backplaneBaseUrl].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor", "JavascriptInterface")
abstract class WebViewHostBase(
    context: Context,
    val html: String,
    val callback: EventCallback,
    val impressionInterface: AppRequestSender,
    val backplaneBaseUrl: String?,
    val eventTracker: EventTarget,
    cbWebViewFactory: (Context) -> WebView,
    val commandBridge: CBCommandBridge,
    chromeClient: WebChromeClient?,
    flags: Int,
) : RelativeLayout(context) {
    val webView: WebView = cbWebViewFactory(context)

    val webViewContainer = RelativeLayout(context)

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = commandBridge
        if (chromeClient != null) webView.webChromeClient = chromeClient
        webView.addJavascriptInterface(commandBridge, CBCommandBridge.JS_NAME)
        webViewContainer.addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadDataWithBaseURL(backplaneBaseUrl, html, "text/html", "utf-8", null)
    }
}

/**
 * Runs the commands an ad's creative sends from JavaScript ("click", "open", "close" …, with their
 * arguments) through [onCommand], the shown ad's; an MRAID ad unit gives it its [impressionInterface].
 */
class NativeBridgeCommand(private val onCommand: (command: String, args: String?) -> Unit = { _, _ -> }) {
    var impressionInterface: AppRequestSender? = null

    /** The commands received, in order. */
    val received = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun onCommand(command: String, args: String?) {
        Logger2.debug("Native bridge command: $command $args", null)
        received += command
        onCommand.invoke(command, args)
    }
}
