// Stand-in for InMobi's SDK (an ad network, not served here): the shrunk view classes whose clicks
// app.dispatch2.ClickDispatcher hands on. Plain: no ad is shown, so a click does nothing.
package com.inmobi.media

import android.view.View

class C3_2 {
    companion object {
        @JvmStatic
        fun a(target: C3_2, view: View) {
        }
    }
}

class Fm

class Em_2 {
    companion object {
        @JvmStatic
        fun a(target: Fm, view: View) {
        }
    }
}

class O3_2 {
    companion object {
        @JvmStatic
        fun a(target: O3_2, view: View) {
        }
    }
}
