package app.ads

/** An ad's format, with the [path] of its load endpoint. */
enum class AdFormat(val path: String) {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    BANNER("banner"),
}
