package L6

/** An asset load's failure (shrunk names). */
abstract class Y_2(@JvmField val message: String?, @JvmField val error: Throwable?)

/** The asset at [url] wasn't found. */
class p_2(@JvmField val url: String, message: String, error: Throwable?) : Y_2(message, error)

/** The asset couldn't be read. */
class u(message: String?, error: Throwable?) : Y_2(message, error)

/** The network failed. */
class d_2(error: Throwable?, message: String?) : Y_2(message, error)

/** The load timed out. */
class e_2 private constructor() : Y_2("Timeout", null) {
    companion object {
        @JvmField
        val g = e_2()
    }
}

/** The load was cancelled. */
class A_2 private constructor() : Y_2("Cancelled", null) {
    companion object {
        @JvmField
        val g = A_2()
    }
}

/** Any other failure. */
class f_2(message: String?, error: Throwable?) : Y_2(message, error)
