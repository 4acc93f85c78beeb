package transport

/** The id a transport is logged and registered under. */
class LogId(@JvmField val id: Long)
