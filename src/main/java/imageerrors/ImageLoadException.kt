package imageerrors

import expo.modules.kotlin.exception.CodedException

/** expo-image's load failure (ERR_IMAGE_LOAD). */
class ImageLoadException(message: String?, cause: Throwable?) : CodedException(message, cause)
