// Stand-in for Vungle's executor wrapper under the shrunk build's name (the Vungle SDK is an ad
// network's, not rebuilt): a_2.a runs a callable, and the fallback when it fails. Part of the ad
// networks' stand-ins, see README.
package com.vungle.ads.internal.executor

import java.util.concurrent.Callable

class e_2 {
    object a_2 {
        @JvmStatic
        fun a(callable: Callable<*>, fallback: () -> Any?): Any? = try {
            callable.call()
        } catch (e: Exception) {
            fallback()
        }
    }
}
