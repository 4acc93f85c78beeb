package errors

import expo.modules.kotlin.exception.CodedException

/** An image that couldn't be loaded: the reason, or the file that failed. */
class ImageLoadException(message: String?, cause: Throwable?) : CodedException(message, cause)
