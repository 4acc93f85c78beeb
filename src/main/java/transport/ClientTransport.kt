package transport

/** A transport a subchannel makes calls on. */
interface ClientTransport : Instrumented
