package L6

/** An asset load's failure (shrunk names). */
abstract class LoadFailure(@JvmField val message: String?, @JvmField val error: Throwable?)

/** The asset at [url] wasn't found. */
class AssetNotFound(@JvmField val url: String, message: String, error: Throwable?) : LoadFailure(message, error)

/** The asset couldn't be read. */
class AssetUnreadable(message: String?, error: Throwable?) : LoadFailure(message, error)

/** The network failed. */
class NetworkFailure(error: Throwable?, message: String?) : LoadFailure(message, error)

/** The load timed out. */
class Timeout private constructor() : LoadFailure("Timeout", null) {
    companion object {
        @JvmField
        val g = Timeout()
    }
}

/** The load was cancelled. */
class Cancelled private constructor() : LoadFailure("Cancelled", null) {
    companion object {
        @JvmField
        val g = Cancelled()
    }
}

/** Any other failure. */
class OtherFailure(message: String?, error: Throwable?) : LoadFailure(message, error)
