package storage

import app.device.AppHelpers

/** A file a provider ([provider]) reads and writes. */
interface StorageFile {
    fun provider(): AppHelpers

    /** Deletes the file; false when it could not be deleted. */
    fun delete(): Boolean
}
