package image

import app.ui2.StateHolder

/** A decoded animated image with its decode result. */
class AnimatedDecodedImage(@JvmField var result: StateHolder?) : DecodedImage
