package telemetry

/** The code an ad's error is reported to the app with. */
enum class ErrorCode { URI_INVALID, URI_UNRECOGNIZED, INTERNAL }
