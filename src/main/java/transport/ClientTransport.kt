package transport

import rpc.RpcMethod
import rpc.AuthTokenBuilder
import rpc.CallSettings
import rpc.RequestTracer

/** A transport a subchannel makes calls on. */
interface ClientTransport : Instrumented {
    /** A new stream for a call of [method] with its headers. */
    fun newStream(method: RpcMethod, headers: AuthTokenBuilder, callSettings: CallSettings, tracers: Array<RequestTracer>): Any?
}
