package app.media

import android.os.Bundle
import app.tracks.FormatGroup

// A media session's values (ActionHandler's kinds), Media3's where it has them.

/** The playback device's info (Media3's DeviceInfo). */
typealias DeviceInfo = androidx.media3.common.DeviceInfo

/** Metadata of a playlist or item (Media3's MediaMetadata). */
typealias MediaMetadata = androidx.media3.common.MediaMetadata

/** A window of a timeline (Media3's Timeline.Window). */
typealias TimelineWindow = androidx.media3.common.Timeline.Window

/** A change to the next media item: the item and why it changed. */
class MediaItemTransition(@JvmField val mediaItem: androidx.media3.common.MediaItem?)

/** Told of media item transitions. */
interface ListenerCallback {
    fun onMediaItemTransition(transition: MediaItemTransition, reason: Int)
}

/** An item an extractor may read. */
class MediaItemLoader(@JvmField val uri: android.net.Uri)

/** A video's size in pixels, as a controller gets it. */
class VideoSize(@JvmField val width: Float, @JvmField val height: Float) {
    companion object {
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
    }
}

/** The tracks selected in a group. */
class TrackSelection(@JvmField val group: FormatGroup, @JvmField val trackIndices: List<Int>)

/** A session's playback state: its track selections. */
class PlaybackState(@JvmField val tracks: Selections) {
    /** Track selections by group. */
    class Selections(@JvmField val list: List<TrackSelection>) {
        fun isEmpty() = list.isEmpty()

        fun values(): Collection<TrackSelection> = list

        fun toBuilder() = Builder()
    }

    class Builder {
        private val list = ArrayList<TrackSelection>()

        fun add(selection: TrackSelection) = apply { list.add(selection) }

        fun build() = PlaybackState(Selections(list))
    }

    fun sessionBuilder() = tracks

    /** The state as a bundle: each selection's group id and track indices. */
    fun toBundle() = Bundle().apply {
        for (selection in tracks.list) putIntegerArrayList(selection.group.id, ArrayList(selection.trackIndices))
    }
}
