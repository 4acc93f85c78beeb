package app.sqlite

/** Where a database's connections come from (its driver). */
class ConnectionSource(@JvmField val factory: Any)
