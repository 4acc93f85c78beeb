package app.animation

import android.content.Context

/** Where an animation's assets are read from, and whether parsed compositions are cached. */
class ThreadPoolMemory(@JvmField val context: Context, @JvmField val cacheEnabled: Boolean)
