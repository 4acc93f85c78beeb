package bitmapanim

import bitmaps.FrameBitmapFactory
import frames.DefaultFramePreparer
import frames.FrameLoadingStrategy
import info.AnimationInfo
import render.FrameRenderer

/** A cache of rendered animation frames. */
interface FrameCache

/** Draws an animation's frames as bitmaps through its cache, renderer and loading strategy. */
class BitmapAnimationBackend(
    @JvmField val bitmapFactory: FrameBitmapFactory,
    @JvmField val frameCache: FrameCache,
    @JvmField val animationInfo: AnimationInfo,
    @JvmField val frameRenderer: FrameRenderer,
    @JvmField val enabled: Boolean,
    @JvmField val loadingStrategy: FrameLoadingStrategy?,
    @JvmField val framePreparer: DefaultFramePreparer?,
)
