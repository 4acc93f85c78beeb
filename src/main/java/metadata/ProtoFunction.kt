package metadata

/** A function's metadata message. */
interface ProtoFunction
