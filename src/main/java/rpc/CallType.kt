package rpc

/** The kind of an RPC method: gRPC's MethodDescriptor.MethodType, one type, grpc.MethodType. */
typealias CallType = grpc.MethodType
