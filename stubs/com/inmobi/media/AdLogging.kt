// Stand-ins for InMobi SDK internal classes (shrunk names) that app.media.CommonUtils puts into log
// messages: an ad (a2), an event (e2_2), a load (l1) and a message reporter (u9_2). The ad SDK isn't
// rebuilt here.
package com.inmobi.media

class a2

class e2_2

class l1 {
    companion object {
        /** A load's step with a placement's state; does nothing here. */
        @JvmStatic
        fun a(load: l1, state: pi_2) {}

        @JvmStatic
        fun a(load: l1, item: xk_2) {}
    }
}

interface u9_2 {
    fun b(tag: String?, message: String)
}
