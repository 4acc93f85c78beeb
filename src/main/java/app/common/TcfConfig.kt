package app.common

import app.ads.AdMarkupCodec

/** The IAB TCF consent strings a request carries (empty until the app sets them). */
class TcfConfig(
    val base64Wrapper: AdMarkupCodec,
    val tcString: String,
    val gdprApplies: String,
    val addtlConsent: String,
    val usPrivacy: String,
)
