package datasource

import java.io.IOException

/** A data source failed; [reason] is its error code (2008: the position is out of range). */
open class DataSourceException(@JvmField val reason: Int) : IOException()

/** A cleartext request the network security config doesn't allow. */
class ListenerEvent(message: String) : IOException(message)
