package app.ads.errors

/** Any other failure of the SDK, with the [exception] behind it. */
class WrappedAdError(message: String, exception: Exception) : AdError(
    "CB_999", "CB_UNKNOWN_ERROR", "An error occurred.", message, "See the exception for details.", exception
)
