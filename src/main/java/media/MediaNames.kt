package media

/** Media3's player command set. */
typealias CommandSet = androidx.media3.common.Player.Commands

/** Media3's media item. */
typealias Item = androidx.media3.common.MediaItem

/** The custom browser action ids carried in the metadata's extras. */
val androidx.media3.common.MediaMetadata.browserActionIds: List<String>
    get() = extras?.getStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST") ?: emptyList()

/** The item's metadata. */
val androidx.media3.common.MediaItem.metadata: androidx.media3.common.MediaMetadata
    get() = mediaMetadata
