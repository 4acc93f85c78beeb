// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class a_2, as ChildChangeListener calls
// it: c() makes an empty WindowInsets builder.
package com.google.android.gms.internal.ads

import android.view.WindowInsets

object a_2 {
    @JvmStatic
    fun c(): WindowInsets.Builder = WindowInsets.Builder()
}
