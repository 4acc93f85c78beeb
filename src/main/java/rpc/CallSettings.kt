package rpc

/** The options a call is made with (gRPC's CallOptions); nothing in the code reads them. */
class CallSettings
