package com.appsflyer.internal

import android.content.pm.PackageManager

/** Package info flags (shrunk name): none. */
object i_2 {
    @JvmStatic
    fun i(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
