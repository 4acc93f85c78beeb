package app.events

import ads.ExpirationReason
import app.api.AdsImpl

/** A loaded ad expired: the ad and why. */
class AdExpiredEvent(@JvmField val ad: AdsImpl?, @JvmField val reason: ExpirationReason)
