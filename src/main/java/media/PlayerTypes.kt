package media

/** Media3's timeline period. */
typealias Period = androidx.media3.common.Timeline.Period

/** Media3's playback exception. */
typealias PlayerException = androidx.media3.common.PlaybackException
