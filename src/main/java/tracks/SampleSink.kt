package tracks

/** Media3's track output. */
typealias SampleSink = androidx.media3.extractor.TrackOutput
