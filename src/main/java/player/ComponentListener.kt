package player

import analytics.AnalyticsEvent
import androidx.media3.common.Player as Media3Player

/** The player's component listener is the player's holder. */
typealias ComponentListener = PlayerHolder

/** The input format of the video renderer (Media3's Format). */
typealias InputDescriptor = androidx.media3.common.Format

/** An analytics event of one kind. */
typealias SimpleEvent = AnalyticsEvent

/** The video size change sent to the player's listeners. */
class PayloadEvent(@JvmField val payload: androidx.media3.common.VideoSize) : PlayerEvent {
    override fun invoke(listener: Any?) {
        (listener as? Media3Player.Listener)?.onVideoSizeChanged(payload)
    }
}
