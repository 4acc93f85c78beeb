package datasource

/** Media3's data reader. */
typealias StreamReader = androidx.media3.common.DataReader
