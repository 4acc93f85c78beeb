package errors

import java.io.IOException

/** A video player failure. */
open class VideoError(message: String?, cause: Throwable?) : Exception(message, cause)

/** Failure while preparing. */
class PrepareError(message: String?, cause: Throwable?) : VideoError(message, cause)

/** Failure during playback. */
class PlaybackError(message: String?, cause: Throwable?) : VideoError(message, cause)

/** The cached asset was evicted. */
class AssetInvalidatedError(@JvmField val url: String, message: String, cause: IOException) : VideoError(message, cause)

/** The asset was not in the cache. */
class CacheMissError(message: String?, cause: Throwable?) : VideoError(message, cause)
