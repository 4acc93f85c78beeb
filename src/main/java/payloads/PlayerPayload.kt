package payloads

/** The video size a player reports (Media3's VideoSize). */
typealias PlayerPayload = androidx.media3.common.VideoSize
