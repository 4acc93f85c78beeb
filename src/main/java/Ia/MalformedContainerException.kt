package Ia

import java.io.IOException

/** A malformed container (Media3's ParserException in form). */
class MalformedContainerException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun a(message: String?, cause: Throwable?): MalformedContainerException = MalformedContainerException(message, cause)
    }
}
