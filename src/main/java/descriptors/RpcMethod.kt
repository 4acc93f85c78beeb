package descriptors

/** A remote method a call invokes (gRPC's MethodDescriptor), by its full name. */
class RpcMethod(@JvmField val fullName: String)
