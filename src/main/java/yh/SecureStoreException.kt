package yh

/** A secure store failure (shrunk name). */
class SecureStoreException(message: String) : Exception(message)
