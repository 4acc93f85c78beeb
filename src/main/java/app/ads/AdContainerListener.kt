package app.ads

/** Hears that the user earned an ad's reward. */
interface AdContainerListener {
    fun onAdRewarded()
}
