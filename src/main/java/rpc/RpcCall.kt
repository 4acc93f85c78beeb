package rpc

/** One call on a channel (gRPC's ClientCall): started with a listener and headers, then messages sent. */
abstract class RpcCall {
    /** What a call reports to. */
    abstract class Listener

    abstract fun start(listener: Listener, headers: AuthTokenBuilder)

    abstract fun request(count: Int)

    abstract fun sendMessage(message: Any?)

    abstract fun halfClose()
}
