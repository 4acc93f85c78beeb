package hls

import android.net.Uri
import playlist.MediaPlaylistBundle

/** Refreshes a playlist of the HLS source that [callbacks] targets. */
class PlaylistRefresher(@JvmField val callbacks: Callbacks) {
    class Callbacks(@JvmField val target: Any?)
}

/** A media playlist's URL. */
class PlaylistUrl(@JvmField val url: Uri)

/** The HLS source: its playlist tracker. */
class HlsSourceHandler(@JvmField val playlistTracker: PlaylistTracker)

/** Keeps one bundle per media playlist URL. */
class PlaylistTracker {
    @JvmField val bundles: HashMap<Uri, MediaPlaylistBundle> = HashMap()
}
