// Stand-in for ironSource's native ad view binder; the ad SDK isn't rebuilt here.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
