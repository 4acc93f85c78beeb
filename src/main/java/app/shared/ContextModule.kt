package app.shared

import android.content.Context

/** React Native Firebase's module base outside React: the app context a service runs in and the service's name. */
open class ContextModule(@JvmField val context: Context, @JvmField val serviceName: String)
