package app.adapter

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A network's native video ad: the callback its video events go to. */
class VideoAdBridge(@JvmField val videoCallback: MediationNativeAdCallback)
