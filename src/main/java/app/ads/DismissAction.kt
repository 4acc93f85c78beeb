package app.ads

/** A parsed dismiss action: the url to open (empty if none) and whether to dismiss (null if not given). */
data class DismissAction(val url: String, val shouldDismiss: Boolean?)
