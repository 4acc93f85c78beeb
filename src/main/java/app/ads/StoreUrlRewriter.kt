package app.ads

/**
 * Rewrites a market://details URL into the matching https://play.google.com store URL.
 * Any other request is returned unchanged.
 */
internal object StoreUrlRewriter {

    /**
     * Group 1 takes everything after "id=", so any further query parameters are carried into the
     * rewritten URL unchanged.
     */
    private val marketUrlPattern: Regex = Regex("^market://details\\?id=(.*)$")

    fun RedirectRequest.toPlayStoreUrl(): RedirectRequest {
        val matchResult = marketUrlPattern.find(url)
        val groupValues = matchResult?.groupValues
        val identifier: String? = groupValues?.getOrNull(1)
        return if (identifier != null) {
            return RedirectRequest(
                url = "https://play.google.com/store/apps/details?id=%s".format(identifier),
                clickPreference = clickPreference,
                opensExternally = opensExternally
            )
        } else {
            // A URL that does not match returns this same instance.
            this
        }
    }
}
