package compat

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/** A media1 item description. */
class MediaDescription(
    @JvmField val mediaId: String?,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val description: CharSequence?,
    @JvmField val iconBitmap: Bitmap?,
    @JvmField val iconUri: Uri?,
    @JvmField val extras: Bundle?,
    @JvmField val mediaUri: Uri?,
)

/** A media1 queue item: its description and queue id. */
class QueueItem(@JvmField val item: Any?, @JvmField val description: MediaDescription, @JvmField val queueId: Long)

/** The metadata keys a description's texts are taken from, in order. */
object MetadataKeys {
    @JvmField
    val DESCRIPTION_KEYS = arrayOf(
        "android.media.metadata.TITLE",
        "android.media.metadata.ARTIST",
        "android.media.metadata.ALBUM",
        "android.media.metadata.ALBUM_ARTIST",
        "android.media.metadata.WRITER",
        "android.media.metadata.AUTHOR",
        "android.media.metadata.COMPOSER",
    )
}

/** The session token: the platform's. */
class SessionToken(@JvmField val platformToken: Any?)

/** The media1 session: its token and queue. */
open class CompatSessionImpl(@JvmField val token: SessionToken) {
    @JvmField
    var queue: List<QueueItem>? = null

    fun setQueue(items: List<QueueItem>?) {
        queue = items
    }
}
