package Ia

import java.io.IOException

/** A malformed container (shrunk name; Media3's ParserException in form). */
class o0_2(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun a(message: String?, cause: Throwable?): o0_2 = o0_2(message, cause)
    }
}
