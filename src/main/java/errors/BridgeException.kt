package errors

/** The checked error ModuleHost's evaluate and resolve declare. */
class BridgeException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
