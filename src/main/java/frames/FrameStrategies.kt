package frames

import android.graphics.Bitmap
import bitmaps.FrameBitmapFactory
import info.AnimationInfo
import loader.FrameLoaderFactory
import render.FrameRenderer
import java.util.concurrent.ExecutorService

/** Decides which frames to load ahead. */
interface FrameLoadingStrategy

/** Prefetches a fixed number of frames. */
class FixedPrefetchStrategy(@JvmField val count: Int, @JvmField val offset: Int, @JvmField val flags: Byte) : FrameLoadingStrategy

/** Loads frames into a buffer. */
class BufferedFrameStrategy(
    @JvmField val key: String,
    @JvmField val animationInfo: AnimationInfo,
    @JvmField val frameRenderer: FrameRenderer,
    @JvmField val loaderFactory: FrameLoaderFactory,
    @JvmField val flag: Boolean,
) : FrameLoadingStrategy

/** Prepares frames on an executor. */
class DefaultFramePreparer(
    @JvmField val bitmapFactory: FrameBitmapFactory,
    @JvmField val frameRenderer: FrameRenderer,
    @JvmField val config: Bitmap.Config,
    @JvmField val executor: ExecutorService,
)
