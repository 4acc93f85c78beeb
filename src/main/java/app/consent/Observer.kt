package app.consent

/** Told when the consent info was updated. */
interface Observer {
    fun onConsentInfoUpdateSuccess()
}
