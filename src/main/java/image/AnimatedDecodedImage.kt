package image

import app.ui2.StateHolder

/** A decoded animated image with its decode result (the image in its payload) and where it came from. */
class AnimatedDecodedImage(@JvmField var result: StateHolder?, @JvmField val source: String? = null) : DecodedImage
