package ads

import android.view.ViewGroup

/** The SDK's event tracker and video ad settings (one class each). */
typealias EventTracker = app.ads.EventTracker
typealias AdSettings = app.ads.AdSettings

/** Where a click landed on the creative. */
class ClickPosition(@JvmField val x: Float, @JvmField val y: Float)

/** What an impression is built from: its location and the last click's position (one class: app.ads'). */
typealias ImpressionDependency = app.ads.ImpressionDependency

/** Tracks an impression's clicks. */
fun interface ImpressionTracker {
    fun trackClick(location: String, x: Float, y: Float)
}

/** Told when an impression's click was handled. */
fun interface ImpressionCallback {
    fun onClickHandled()
}

/** Renders an impression. */
interface ImpressionRenderer

/** An impression's view (one class: app.ads'). */
typealias ImpressionView = app.ads.ImpressionView

/** A shown ad's impression: clicks go to its [tracker], their outcome to its [callback]. */
class Impression(
    @JvmField val dependency: ImpressionDependency,
    @JvmField val tracker: ImpressionTracker,
    @JvmField val callback: ImpressionCallback,
    @JvmField val renderer: ImpressionRenderer,
    @JvmField val view: ImpressionView,
) {
    fun trackClick(location: String, x: Float, y: Float) = tracker.trackClick(location, x, y)

    fun onClickHandled() = callback.onClickHandled()
}

/** Makes an impression's parts from its dependency (the view also from its parent group). */
class ImpressionFactory(
    @JvmField val trackerFactory: Function1<ImpressionDependency, ImpressionTracker>,
    @JvmField val callbackFactory: Function1<ImpressionDependency, ImpressionCallback>,
    @JvmField val rendererFactory: Function1<ImpressionDependency, ImpressionRenderer>,
    @JvmField val viewFactory: Function2<ImpressionDependency, ViewGroup, ImpressionView>,
)

/** Holds the impression being shown, if any. */
class ImpressionHolder(@JvmField var impression: Impression?)

/** An ad's callback. */
interface AdCallback

/** Presents an ad: its callback, tracker, impression holder and video settings. */
class AdPresenter(
    @JvmField val callback: AdCallback,
    @JvmField val tracker: EventTracker,
    @JvmField val holder: ImpressionHolder,
    @JvmField val settings: AdSettings,
)

/** The SDK's object graph. */
typealias SdkContainer = core.DependencyContainer
