package app.ads.view

/** Why an ad's view could not be had. */
enum class CbViewError {
    ASSETS_DOWNLOAD_FAILURE,
    INTERNAL,
}
