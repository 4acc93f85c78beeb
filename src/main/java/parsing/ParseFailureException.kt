package parsing

import java.io.IOException

/** Loaded data couldn't be parsed. */
class ParseFailureException(message: String?, cause: Throwable?) : IOException(message, cause)
