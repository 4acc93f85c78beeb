package rpc

/** Follows a call's stream (gRPC's ClientStreamTracer); nothing in the code calls it. */
interface RequestTracer
