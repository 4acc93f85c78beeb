package app.media.codec

import connection.PersistentConnection

/** A database's repository: its connection to the server. */
class Repo(@JvmField val connection: PersistentConnection)
