package connection

import android.util.Log

/**
 * The connection to the database server: its outstanding listens, sent again on each connect.
 * There is no server here, so it stays offline: listens are kept, nothing is sent.
 */
class PersistentConnection {
    @JvmField
    val listens: MutableMap<ListenQuerySpec, OutstandingListen> = HashMap()
    @JvmField
    val logger = ConnectionLogger()
    @JvmField
    val sent = ArrayList<Map<String, Any?>>()

    fun connected(): Boolean = false

    fun sendListen(listen: OutstandingListen) {
        sent.add(mapOf("a" to "q", "p" to listen.query.path.joinToString("/", prefix = "/"), "q" to listen.query.queryParams))
    }

    fun sendAction(action: String, isSensitive: Boolean, data: Map<String, Any?>, onResponse: Any?) {
        sent.add(mapOf("a" to action) + data)
    }

    fun removeListen(query: ListenQuerySpec): OutstandingListen? = listens.remove(query)

    /** Nothing to close: there is no server connection. */
    fun doIdleCheck() {}
}

/** The connection's log. */
class ConnectionLogger {
    fun logsDebug(): Boolean = Log.isLoggable("PersistentConnection", Log.DEBUG)

    fun debug(message: String, error: Throwable?) {
        Log.d("PersistentConnection", message, error)
    }
}

/** A listen as the server knows it: the path and query params. */
data class ListenQuerySpec(@JvmField val path: List<String>, @JvmField val queryParams: Map<String, Any?>)

/** A listen sent or waiting to be sent. */
class OutstandingListen(
    @JvmField val resultCallback: Any?,
    @JvmField val query: ListenQuerySpec,
    @JvmField val tag: Long?,
    @JvmField val hashFunction: Any?,
)
