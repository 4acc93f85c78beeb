package app.ads

/**
 * Data class, so two Loaded states with equal loadedAd compare equal.
 */
internal data class Loaded(val loadedAd: LoadedAd) : AdRequestState()   // Ad loaded successfully
