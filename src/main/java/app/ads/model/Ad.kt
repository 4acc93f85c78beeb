package app.ads.model

/** An ad, as an [app.ads.errors.ExpirationEvent] names it. Nothing reads it yet. */
class Ad
