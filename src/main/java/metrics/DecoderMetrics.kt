package metrics

/** A video decoder's counters (Media3's DecoderCounters). */
typealias CounterSnapshot = androidx.media3.exoplayer.DecoderCounters

/** Whether a decoder is reused for a new format (Media3's DecoderReuseEvaluation). */
typealias ReuseEvaluation = androidx.media3.exoplayer.DecoderReuseEvaluation
