package rpc

/** A call that ended with a status. */
class CallStatusException(@JvmField val status: CallStatus) : RuntimeException(status.toString(), status.cause)
