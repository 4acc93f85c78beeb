package R7

import android.graphics.Rect

/** An animated image's drawable backend (shrunk name): the shared helper, the decoded image, its bounds, and whether to downscale. */
class AnimatedDrawableBackend(@JvmField val util: drawables.AnimationUtil?, @JvmField val image: g5.h_2, @JvmField val bounds: Rect?, @JvmField val downscale: Boolean)
