/*
 * Web-view ad host that layers a video surface beneath the web content. Construction also starts
 * the controller's timeout: it records the creation time and schedules onTimeout.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Suppresses the lint warning about custom views lacking the standard constructors used for XML
 * inflation.
 */
@SuppressLint("ViewConstructor")
internal class VideoAdView(
    context: Context,
    html: String,
    callback: AdViewCallback,
    impressionInterface: ImpressionInterface,
    nativeBridgeCommand: NativeBridgeCommand,
    templateProvider: String?,
    private val videoSurface: SurfaceView?,
    eventTracker: EventTracker,
    cbWebViewFactory: WebViewProvider
) : BaseWebViewHost(
    context,
    html,
    callback,
    impressionInterface,
    templateProvider,
    nativeBridgeCommand,
    eventTracker,
    cbWebViewFactory
) {
    /**
     * A full-size black backdrop that holds the video surface.
     */
    private val videoBackground = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.BLACK)
    }

    init {
        addView(videoBackground)
        videoBackground.addView(videoSurface)
        // This is added after the video background, so it is drawn above it.
        addView(webViewContainer)
        // Creation time in epoch milliseconds, set just before the timeout is scheduled.
        callback.controller.viewCreatedAtMs = System.currentTimeMillis()
        // The bound reference makes onTimeout run on this same controller after 15000 ms.
        callback.controller.scheduler.schedule(15000L, callback.controller::onTimeout)
    }
}
