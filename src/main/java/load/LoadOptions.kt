package load

/** Options of an image load. */
interface LoadOptions
