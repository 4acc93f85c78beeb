/*
 * Ends one start attempt: it clears the starter's in-progress flag, records success, then tells
 * each queued load the outcome.
 */
package com.google.ads.mediation.chartboost

import core.StartListener
import errors.StartError

/** Tells [starter]'s queued loads how the SDK's start ended, then clears the queue. */
class ChartboostStartListener(private val starter: f_2) : StartListener {
    override fun a(error: StartError?) {
        @Suppress("UNCHECKED_CAST")
        val listeners = starter.c as ArrayList<ChartboostInitializationListener>
        starter.a = false
        starter.b = error == null
        // Copies, then clears, before notifying, so a load queued from inside a callback joins the
        // fresh queue instead of this loop.
        val waiting = ArrayList(listeners)
        listeners.clear()
        for (listener in waiting) {
            if (error == null) listener.onInitializationSucceeded() else listener.a(ChartboostAdapterUtils.b(100, error.message))
        }
    }
}
