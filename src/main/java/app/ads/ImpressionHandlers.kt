package app.ads

/** The view side of an impression: shown or paused. */
interface ImpressionViewHandler {
    fun setVisible(record: Boolean)

    fun onViewPaused()
}

/** The completion side of an impression: the video's progress at [location] and its completion. */
interface ImpressionCompleteHandler {
    fun trackProgress(location: String, durationMs: Long, positionMs: Long)

    fun onCompleteTracked()
}

/** The dismissal side of an impression. */
interface ImpressionDismissHandler {
    fun onStateUpdated(newState: ImpressionState)

    fun onDismissTriggered()
}
