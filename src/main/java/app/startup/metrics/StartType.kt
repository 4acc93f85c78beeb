package app.startup.metrics

/** How the app was started. */
enum class StartType {
    COLD,
    WARM,
    HOT
}
