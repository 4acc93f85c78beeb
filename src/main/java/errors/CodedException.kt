package errors

/** An error with a numeric code. */
class CodedException(message: String, @JvmField val code: Int) : Exception(message)
