package transfer

import storage.StorageFile

/** Where a file goes: the [file] at the destination. */
class Destination(@JvmField val file: StorageFile)
