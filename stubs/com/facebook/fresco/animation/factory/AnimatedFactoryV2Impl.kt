// Stand-in for Fresco's animated image factory (its animated modules aren't in the build), with the
// shrunk fields the app's backend provider reads: g the animation util, made on first use, and d
// whether frames are downscaled.
package com.facebook.fresco.animation.factory

import drawables.AnimationUtil

class AnimatedFactoryV2Impl(@JvmField var d: Boolean) {
    @JvmField
    var g: AnimationUtil? = null
}
