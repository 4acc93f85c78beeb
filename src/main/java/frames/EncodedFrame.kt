package frames

import references.SharedRef

/** An encoded image: a reference to its pooled bytes, and where it came from. */
class EncodedFrame(@JvmField val bufferRef: SharedRef?, @JvmField val imageSource: String?)
