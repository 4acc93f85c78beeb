/*
 * Listener types for an ExoPlayerAdapter: four holders that pair the adapter with a kind number,
 * and a Media3 Player.Listener bound to the adapter.
 */
package playback

import androidx.media3.common.Player
import app.logs.ExoPlayerAdapter

/** Media3's clock. */
typealias HandlerClock = androidx.media3.common.util.Clock

/**
 * These four classes carry only their adapter and kind fields.
 */
class TimelineListener(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int)
class TrackListener(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int)
class ErrorListener(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int)
class RenderListener(@JvmField val adapter: ExoPlayerAdapter, @JvmField val kind: Int)

/** The adapter's player listener. */
class PlayerEventListener(@JvmField val adapter: ExoPlayerAdapter) : Player.Listener
