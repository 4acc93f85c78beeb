package errors

/** A file storage failure with its [code]. */
class StorageException(message: String, @JvmField val code: Int) : Exception(message)
