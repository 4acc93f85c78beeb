package app.playback

/** A player event, by kind. */
class PlayerEvent(@JvmField val kind: Int)

/** A track's info. */
class TrackInfo(@JvmField val trackType: Int, @JvmField val format: androidx.media3.common.Format?)

/** Told of a player's changes. */
interface PlayerListener {
    fun onPlayerStateChanged(state: PlayerState)

    fun onTextCues(cues: app.text.TextCues)

    fun onMetadataEntry(entry: app.meta.MetadataEntry)

    fun onPlayerEvent(event: PlayerEvent)
}

/** A player and its state. */
class PlayerWrapper(@JvmField val player: Player) {
    class Player(@JvmField val state: PlayerState)
}
