package app.ads

/** Base of an ad's states, such as [AdExpired]. */
abstract class AdState
