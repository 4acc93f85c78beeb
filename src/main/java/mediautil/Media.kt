package mediautil

/** Media3's byte reader and log. */
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
typealias MediaLog = androidx.media3.common.util.Log
