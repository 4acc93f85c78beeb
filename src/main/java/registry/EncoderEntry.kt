package registry

import encoding.DataEncoder

/** An encoder for [dataClass] and its subclasses. */
class EncoderEntry(@JvmField val dataClass: Class<*>, @JvmField val encoder: DataEncoder)
