package codec

/** A codec's name and whether it can be configured without a surface. */
class CodecInfo(@JvmField val name: String, @JvmField val detachedSurfaceSupported: Boolean)
