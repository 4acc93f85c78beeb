package rpc

/** Turns request or response messages into streams and back. */
interface MessageMarshaller
