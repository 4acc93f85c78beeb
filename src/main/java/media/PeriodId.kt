package media

/** A media period's id (Media3's MediaPeriodId). */
typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
