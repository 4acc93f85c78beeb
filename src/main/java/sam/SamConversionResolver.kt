package sam

import storage.StorageManager

/** Resolves SAM conversions with the given samplers. */
class SamConversionResolver(@JvmField val storageManager: StorageManager, @JvmField val samplers: List<Any?>)
