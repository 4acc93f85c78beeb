package app.startup.metrics

/** Where the app is in its launch: metrics of the launch are kept only while LAUNCHING. */
enum class LaunchPhase {
    LAUNCHING,
    LAUNCHED
}
