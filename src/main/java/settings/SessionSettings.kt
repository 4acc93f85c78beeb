package settings

import datastore.PreferenceStore
import kotlin.coroutines.CoroutineContext
import sessions.SessionConfig

/** The sessions service's settings, read in [context] from [config] and the [store]. */
class SessionSettings(@JvmField val context: CoroutineContext, @JvmField val config: SessionConfig, @JvmField val store: PreferenceStore)
