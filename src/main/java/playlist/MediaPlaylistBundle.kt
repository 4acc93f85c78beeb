package playlist

import android.net.Uri

/** One media playlist: loads it through [loader], at once or when a deferred load is due. */
class MediaPlaylistBundle(@JvmField val url: Uri, @JvmField val loader: (Uri) -> Unit) {
    @JvmField var loadPending: Boolean = false

    fun loadPlaylist(allowDeferred: Boolean) {
        if (allowDeferred && loadPending) return
        loadPlaylistImmediately(url)
    }

    fun loadPlaylistImmediately(uri: Uri) {
        loader(uri)
    }
}
