package ads

/** Told when an ad has loaded. */
interface AdLoadListener {
    fun onAdLoaded()
}

/** What an ad load asks for; [key] names it in the cache. */
class AdRequestInfo(@JvmField val key: String)
