package app.ads.errors

/** Why a load was refused before it reached the ad server. */
enum class ErrorCode {
    SESSION_NOT_STARTED,
}
