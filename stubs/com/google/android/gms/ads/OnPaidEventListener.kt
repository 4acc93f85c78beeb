// Stand-in for Google Mobile Ads' OnPaidEventListener (com.google.android.gms.ads): told an ad's paid value.
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
