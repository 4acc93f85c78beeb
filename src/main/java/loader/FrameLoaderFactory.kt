package loader

import bitmaps.FrameBitmapFactory

/** Builds frame loaders with a buffer length and size. */
class FrameLoaderFactory(@JvmField val bitmapFactory: FrameBitmapFactory, @JvmField val length: Int, @JvmField val size: Int)
