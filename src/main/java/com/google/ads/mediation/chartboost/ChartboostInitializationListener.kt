package com.google.ads.mediation.chartboost

import com.google.android.gms.ads.AdError

/** Told how the SDK's start ended for one waiting load: [onInitializationSucceeded], or [a] with the error. */
interface ChartboostInitializationListener {
    fun a(error: AdError)

    fun onInitializationSucceeded()
}
