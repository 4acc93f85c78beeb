package app.images

import android.graphics.drawable.Drawable

/** Where a menu icon's load stands. */
sealed interface IconResult

/** Still loading. */
object IconPending : IconResult

/** Loaded: the drawable, null if there is none. */
class IconLoaded(@JvmField val drawable: Drawable?) : IconResult
