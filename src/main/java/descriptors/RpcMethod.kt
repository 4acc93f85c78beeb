package descriptors

/** A remote method a call invokes (gRPC's MethodDescriptor), as the call's stream start names it: one type, rpc.RpcMethod. */
typealias RpcMethod = rpc.RpcMethod
