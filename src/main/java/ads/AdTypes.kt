package ads

import android.view.View
import adevents.EventPayload
import adviews.ViewCallback

/** The SDK's ad metadata, macro context and tracked event (one class each, under the names the view lambdas use). */
typealias AdMetadata = app.metadata.AdMetadata
typealias MacroContext = macros.MacroContext
typealias AdEvent = app.ads.AdEvent

/** Told of each tracked event: its name, location and payload. */
fun interface AdListener {
    fun onEvent(name: String, location: String, payload: EventPayload)
}

/** How an ad view is set up. */
class ViewConfig

/** An ad view bound to its config and callback. */
class AdViewBinding(@JvmField val view: View, @JvmField val config: ViewConfig, @JvmField val callback: ViewCallback)

/** Logs an ad callback's outcome. */
fun interface CallbackLogger {
    fun log(message: String)
}

