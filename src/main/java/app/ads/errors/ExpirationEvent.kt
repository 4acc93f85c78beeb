/*
 * Pairs an ad with the reason it expired.
 */
package app.ads.errors

import app.ads.ExpiryReason
import app.ads.model.Ad

data class ExpirationEvent(val ad: Ad, val reason: ExpiryReason)
