package mutation

/** A server-side field transform (increment, array union, timestamp). */
interface TransformOp
