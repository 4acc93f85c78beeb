package exoerrors

import java.io.IOException

/** A stream that couldn't be parsed. */
class ParserException(message: String?, cause: Throwable?, @JvmField val contentIsMalformed: Boolean, @JvmField val dataType: Int) : IOException(message, cause)
