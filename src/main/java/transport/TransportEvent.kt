package transport

/** One event to send: its name and encoded payload. */
class TransportEvent(@JvmField val name: String?, @JvmField val payload: ByteArray?)
