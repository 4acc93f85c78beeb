/*
 * Describes a gRPC method by its call type, full name, sampling flag and request and response
 * marshallers. The Builder keeps these in mutable fields that stay null or false until set, and
 * build copies them into an immutable RpcMethod.
 */
package rpc

import grpc.MethodType
import marshal.ProtoMarshaller

/** A gRPC method descriptor: its call type, full name and message marshallers. */
class RpcMethod(
    @JvmField val type: MethodType?,
    @JvmField val fullMethodName: String?,
    @JvmField val sampled: Boolean,
    @JvmField val requestMarshaller: ProtoMarshaller?,
    @JvmField val responseMarshaller: ProtoMarshaller?,
) {
    class Builder {
        var type: MethodType? = null
        var fullMethodName: String? = null
        var sampled: Boolean = false
        var requestMarshaller: ProtoMarshaller? = null
        var responseMarshaller: ProtoMarshaller? = null
        fun build(): RpcMethod = RpcMethod(type, fullMethodName, sampled, requestMarshaller, responseMarshaller)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
        /**
         * Joins the two parts with a slash, so ("pkg.Service", "Get") gives "pkg.Service/Get".
         */
        @JvmStatic fun generateFullMethodName(service: String, method: String): String = "$service/$method"
    }
}
