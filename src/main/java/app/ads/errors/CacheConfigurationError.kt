/*
 * Reports a bad app configuration as an initialization SdkError with code CB_104.
 */
package app.ads.errors

/**
 * Defaults let it be built with no arguments, and reason is appended to the fixed
 * invalid-configuration description.
 */
data class CacheConfigurationError(
    private val reason: String = "Cached configuration is corrupt or invalid",
    private val cause: Throwable? = null,
) : SdkError(
    "CB_104", "CB_INITIALIZATION_INVALID_CONFIGURATION",
    "Initialization has failed.",
    "Invalid/malformed app configuration received from the ad server. $reason",
    "If this problem persists, reach out to the Chartboost Support for further assistance. Forward us a copy of Chartboost network traffic.",
    cause
)
