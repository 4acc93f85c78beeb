package source

/** Media3's progressive media source factory. */
typealias MediaSourceFactory = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory
