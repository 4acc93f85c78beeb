package app.ads.errors

/** Why the SDK's configuration could not be had, as the start reports it. */
typealias ConfigError = SdkError

/** The config request failed while the device was online. */
class RequestConfigError(cause: Throwable?, val details: String?) : SdkError(
    "CB_103", "CB_INITIALIZATION_CONFIG_REQUEST_ERROR",
    "Initialization has failed.",
    "Config request failed. ${details ?: ""}",
    "Try again later; if the problem persists, check the network traffic.",
    cause
)

/** The config request failed because the device is offline. */
object NoConnectionError : SdkError(
    "CB_102", "CB_INITIALIZATION_NO_CONNECTION",
    "Initialization has failed.",
    "No internet connection.",
    "Check the device's connection and start again.",
    null
)
