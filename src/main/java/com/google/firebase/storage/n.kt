package com.google.firebase.storage

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import io.invertase.googlemobileads.x_2

/** A paid-event listener by kind: 25 keeps a native ad's paid value on its holder. */
class n(@JvmField val target: Any, @JvmField val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        if (kind == 25) (target as x_2).lastPaidValue = adValue
    }
}
