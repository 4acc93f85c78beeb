package platform

import android.content.Context

/** Opens links through an activity of [context]. */
class UriOpener(@JvmField val context: Context)
