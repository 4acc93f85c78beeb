package com.swmansion.rnscreens.utils

import app.splash.ActivityCallbacks
import screens.ScreenState

/**
 * Holds the dummy layout used to measure screen headers; ActivityCallbacks resets it when its
 * activity goes.
 */
open class ScreenDummyLayoutHelper {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var f: ScreenState = ScreenState.EMPTY

    @JvmField
    var i: Boolean = false

    @JvmField
    var h: ActivityCallbacks? = null
}
