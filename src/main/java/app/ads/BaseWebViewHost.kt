/*
 * Adapts WebViewHostBase by passing the caller's arguments through and filling the remaining base
 * parameters itself, including a CBCommandBridge built around the given native bridge command and
 * a CorsErrorHandler.
 */
package app.ads

import android.content.Context
import android.webkit.WebView
import app.bridge.CBCommandBridge
import app.webview.CorsErrorHandler

abstract class BaseWebViewHost(
    context: Context,
    html: String,
    callback: EventCallback,
    impressionInterface: AppRequestSender,
    backplaneBaseUrl: String?,
    nativeBridgeCommand: NativeBridgeCommand,
    eventTracker: EventTarget,
    cbWebViewFactory: Function1<Context, WebView>
) : WebViewHostBase(
    context,
    html,
    callback,
    impressionInterface,
    backplaneBaseUrl,
    eventTracker,
    cbWebViewFactory,
    CBCommandBridge(7, nativeBridgeCommand, CorsErrorHandler(0)),
    null,
    256
)
