package app.cache

/** Remote Config custom signals to set: a null value removes its key. */
class CustomSignals(@JvmField val signals: Map<String, String?>)
