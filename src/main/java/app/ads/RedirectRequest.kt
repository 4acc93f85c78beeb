package app.ads

/** Where a click goes: its [url], how it opens ([clickPreference]) and whether outside the app. */
data class RedirectRequest(
    val url: String,
    val clickPreference: ClickPreference,
    val opensExternally: Boolean,
)

/** How a click's destination opens: in the app's own browser view or in another app. */
enum class ClickPreference {
    CLICK_PREFERENCE_EMBEDDED,
    CLICK_PREFERENCE_NATIVE,
}
