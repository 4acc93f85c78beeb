package app.playerupdates

import app.player.PlaybackInfo

/** A batch of [count] playback updates leading to [info]; [resetPosition] with its discontinuity [position]. */
class MediaUpdate(
    @JvmField val info: PlaybackInfo,
    @JvmField val count: Int,
    @JvmField val resetPosition: Boolean,
    @JvmField val position: Int
)
