package player

import analytics.AnalyticsCollector

/** Holds the player: its analytics collector and listeners. */
class PlayerHolder(@JvmField val player: Player) {
    class Player(@JvmField val analyticsCollector: AnalyticsCollector, @JvmField val listeners: List<Any?>) {
        /** The video renderer's current input format. */
        @JvmField
        var currentInput: androidx.media3.common.Format? = null
    }
}
