package app.ads

import android.content.Context

/** Holds the context [ContextFactory] was given. */
class ContextStore(val context: Context)
