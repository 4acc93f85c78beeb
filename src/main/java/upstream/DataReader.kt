package upstream

/** Media3's data reader. */
typealias DataReader = androidx.media3.common.DataReader
