package app.ads

/** An ad the SDK has loaded, as a request's [Loaded] state holds it. */
class LoadedAd
