package events

import ads.ExpirationReason

/** An ad was clicked: its creative's id and placement. */
class AdClickedEvent(@JvmField val creativeId: String?, @JvmField val placement: String?)

/** An ad expired: its placement and why. */
class AdExpiredEvent(@JvmField val placement: String?, @JvmField val reason: ExpirationReason)
