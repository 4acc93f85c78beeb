package app.api

/** The SDK's ad, under the name the callback tasks use (one class: ads.FullscreenAd). */
typealias AdsImpl = ads.FullscreenAd
