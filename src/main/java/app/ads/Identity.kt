package app.ads

/** Who the device is to the ad server: its advertising id result and the SDK's own [uuid]. */
data class Identity(val advertisingId: AdvertisingIdResult, val uuid: String)
