package transport

/** Told about a transport's state (in use, shut down, terminated). */
interface TransportListener
