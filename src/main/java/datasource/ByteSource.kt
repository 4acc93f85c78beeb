package datasource

/** Reads bytes (Media3's data reader): the count read, or -1 at the end. */
typealias ByteSource = androidx.media3.common.DataReader
