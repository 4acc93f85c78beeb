package rpc

/** A stream that knows how many bytes it holds (available() is exact). */
interface SizedStream
