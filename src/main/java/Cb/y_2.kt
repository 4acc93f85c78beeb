package Cb

/** A byte array read from a position (shrunk name): Media3's ParsableByteArray. */
typealias y_2 = androidx.media3.common.util.ParsableByteArray
