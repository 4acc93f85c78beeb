// Stand-ins for InMobi SDK internal classes (shrunk names) whose steps app.dispatch.DispatchRunnable
// posts; the ad SDK isn't rebuilt here, so their steps do nothing.
package com.inmobi.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowInsets
import android.widget.RelativeLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * Every class here is empty and every static method has an empty body, so each call ignores its
 * arguments and returns Unit with no effect.
 */
class Tj_2

class V1_2

class xk_2

class V2_2

class nh_2

object Cj_2 {
    @JvmStatic
    fun a(target: Tj_2, bitmap: Bitmap) {}
}

class D1_2 {
    companion object {
        @JvmStatic
        fun a(context: Context, item: D1_2) {}
    }
}

class Fc_2 {
    companion object {
        @JvmStatic
        fun a(target: J2_2, item: Fc_2) {}
    }
}

object N5_2 {
    @JvmStatic
    fun a(value: Int, context: Context) {}

    @JvmStatic
    fun b(insets: WindowInsets, context: Context) {}

    @JvmStatic
    fun a(headers: Map<String?, List<String>?>, context: Context) {}
}

class Uk_2 {
    companion object {
        @JvmStatic
        fun a(target: Uk_2, item: V1_2) {}

        @JvmStatic
        fun a(target: Uk_2, info: AdMetaInfo) {}

        @JvmStatic
        fun a(target: Uk_2, item: xk_2) {}

        @JvmStatic
        fun a(target: Uk_2, status: InMobiAdRequestStatus) {}

        @JvmStatic
        fun a(target: Uk_2, message: String) {}
    }
}

class W1 {
    companion object {
        @JvmStatic
        fun a(target: W1, layout: RelativeLayout) {}
    }
}

object ak_2 {
    @JvmStatic
    fun a(intent: Intent, context: Context) {}
}

class m3_2 {
    companion object {
        @JvmStatic
        fun a(target: V2_2, item: m3_2) {}
    }
}

object oh_2 {
    @JvmStatic
    fun a(callback: kotlin.jvm.functions.Function1<nh_2?, Unit>, item: nh_2) {}
}
