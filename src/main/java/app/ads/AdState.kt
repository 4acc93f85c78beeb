package app.ads

/** Base of an ad's states, such as [AdExpired]. */
abstract class AdState {
    /** As the ad's holder: where it is placed, whether it is showing, its expiry, and a reload. */
    lateinit var placement: AdPlacement
    @JvmField var showing: Boolean = false
    @JvmField var adExpiry: AdExpiry? = null

    fun expiry(): AdExpiry = adExpiry!!

    open fun reload() {}
}
