// Stand-ins for InMobi SDK internals (shrunk names) that DispatchingTask kinds 1-3 call; the SDK isn't rebuilt here, so their steps do nothing.
package com.inmobi.media

import org.xmlpull.v1.XmlPullParser

class Wl_2 {
    companion object {
        @JvmStatic
        fun a(parser: XmlPullParser, target: Wl_2, into: Any?) {}
    }
}

class M0_2

class Ng_2

object e_2 {
    @JvmStatic
    fun a(block: () -> Any?, target: M0_2, listener: Ng_2) {}
}
