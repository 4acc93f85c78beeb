package app.coroutines

/** The app metrics recorded during launch. */
enum class MetricType {
    BundleLoadTime,
    TimeToFirstRender
}
