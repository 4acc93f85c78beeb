package storage

import android.content.Context

/** Where a network cache keeps its files. */
class CacheContext(@JvmField val context: Context)
