package session

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

/** The player's state as the session hands it to controllers. */
class ReferenceFactory(
    @JvmField val playerError: androidx.media3.common.PlaybackException?,
    @JvmField val mediaItemTransitionReason: Int,
    @JvmField val sessionPositionInfo: Player.PositionInfo,
    @JvmField val oldPositionInfo: Player.PositionInfo,
    @JvmField val newPositionInfo: Player.PositionInfo,
    @JvmField val discontinuityReason: Int,
    @JvmField val playbackParameters: PlaybackParameters,
    @JvmField val repeatMode: Int,
    @JvmField val shuffleModeEnabled: Boolean,
    @JvmField val videoSize: VideoSize,
    @JvmField val timeline: Timeline,
    @JvmField val timelineChangeReason: Int,
    @JvmField val playlistMetadata: MediaMetadata,
    @JvmField val volume: Float,
    @JvmField val unmutedVolume: Float,
    @JvmField val audioAttributes: AudioAttributes,
    @JvmField val audioSessionId: Int,
    @JvmField val cueGroup: CueGroup,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val deviceVolume: Int,
    @JvmField val deviceMuted: Boolean,
    @JvmField val playWhenReady: Boolean,
    @JvmField val playWhenReadyChangeReason: Int,
    @JvmField val playbackSuppressionReason: Int,
    @JvmField val playbackState: Int,
    @JvmField val isPlaying: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val mediaMetadata: MediaMetadata,
    @JvmField val seekBackIncrementMs: Long,
    @JvmField val seekForwardIncrementMs: Long,
    @JvmField val maxSeekToPreviousPositionMs: Long,
    @JvmField val currentTracks: Tracks,
    @JvmField val trackSelectionParameters: TrackSelectionParameters,
)
