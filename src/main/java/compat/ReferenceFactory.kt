package compat

import kotlinx.coroutines.CoroutineScope

/** Makes the cache bundle's references; their work runs in [scope]. */
class ReferenceFactory(@JvmField val scope: CoroutineScope)
