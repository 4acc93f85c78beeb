// Stand-ins for InMobi SDK internal classes (shrunk names) that the app's merged classes call; the ad
// SDK isn't rebuilt here, so their steps do nothing and give nothing.
package com.inmobi.media

import java.lang.ref.WeakReference

class xi_2

class fh_2

object Xf {
    @JvmStatic
    fun a(ref: WeakReference<*>): Any? = null
}

object af {
    @JvmStatic
    fun a(entry: Map.Entry<*, *>): Any? = null
}

object eh_2 {
    @JvmStatic
    fun a(item: fh_2): Any? = null
}

object h6_2 {
    @JvmStatic
    fun a(value: Int): Any? = null
}

object nk_2 {
    @JvmStatic
    fun a(item: J2_2): Any? = null
}

object v7_2 {
    @JvmStatic
    fun a(item: pi_2): Any? = null
}

object A3_2 {
    @JvmStatic
    fun a() {
    }
}

object B5_2 {
    @JvmStatic fun F() {}
    @JvmStatic fun H() {}
    @JvmStatic fun J() {}
    @JvmStatic fun L() {}
    @JvmStatic fun N() {}
    @JvmStatic fun P() {}
}

object Kk_2 {
    @JvmStatic
    fun b() {
    }
}

object Qk {
    @JvmStatic
    fun d() {
    }
}

object Sh_2 {
    @JvmStatic
    fun c() {
    }
}
