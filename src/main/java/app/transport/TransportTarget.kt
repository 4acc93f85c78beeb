package app.transport

/** A transport backend with its priority. */
class TransportTarget(@JvmField val backendName: String, @JvmField val priority: Int)
