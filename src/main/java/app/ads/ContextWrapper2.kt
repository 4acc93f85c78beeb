package app.ads

/** The context an ad's web view is made with: Android's context wrapper whose base can be swapped. */
typealias ContextWrapper2 = android.content.MutableContextWrapper
