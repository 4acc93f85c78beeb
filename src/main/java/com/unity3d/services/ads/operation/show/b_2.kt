package com.unity3d.services.ads.operation.show

import compat.FullyDrawnOnDrawListener

/**
 * A runnable whose [kind] picks the work; kind 7 runs a [FullyDrawnOnDrawListener]'s pending action
 * (posted for the next frame while it isn't listening for draws yet).
 */
class b_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val listener = target as FullyDrawnOnDrawListener
        listener.pendingAction?.run()
        listener.pendingAction = null
    }
}
