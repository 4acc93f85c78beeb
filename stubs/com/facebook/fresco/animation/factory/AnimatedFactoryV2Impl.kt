// Stand-in for Fresco's animated image factory (its animated modules aren't in the build), with the
// shrunk fields the app's backend provider reads: g the animation util, made on first use, and d
// whether frames are downscaled.
package com.facebook.fresco.animation.factory

import drawables.AnimationUtil

class AnimatedFactoryV2Impl(@JvmField var d: Boolean) {
    @JvmField
    var g: AnimationUtil? = null

    /** The animated image factory, made on first use (app.media.Adapter's GIF decoding). */
    @JvmField
    var e: animatedimages.AnimatedFrameFactory? = null

    /** What the animated image factory is made with: the executor and the platform bitmap factory. */
    @JvmField
    var a: Any? = null
    @JvmField
    var k: Any? = null
}
