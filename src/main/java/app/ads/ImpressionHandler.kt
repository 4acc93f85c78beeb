package app.ads

/**
 * Each handler interface is delegated to its constructor argument; the overrides below call the
 * same handler explicitly, and only setVisible changes the arguments.
 */
internal class ImpressionHandler(
    val dependency: ImpressionDependency,
    val clickHandler: ImpressionClickHandler,
    val dismissHandler: ImpressionDismissHandler,
    val completeHandler: ImpressionCompleteHandler,
    val viewHandler: ImpressionViewHandler
) : ImpressionClickHandler2 by clickHandler,
    ImpressionViewHandler by viewHandler, ImpressionCompleteHandler by completeHandler,
    ImpressionDismissHandler by dismissHandler {

    var state = ImpressionState.LOADING

    override fun onStateUpdated(newState: ImpressionState) {
        dismissHandler.onStateUpdated(newState)
    }

    override fun onDismissTriggered() {
        dismissHandler.onDismissTriggered()
    }

    override fun notifyClick() {
        clickHandler.notifyClick()
    }

    /**
     * Forwards the location and the creative's two video values to the complete handler while
     * the view-complete counter is at most 1, then increments that counter.
     * */
    fun reportImpression() {
        val creative = dependency.creativeInfo

        // The counter is checked before and incremented after tracking. Starting from 0, the calls
        // at 0 and 1 forward and the counter stops changing at 2.
        if (dependency.completePublisher.onViewComplete <= 1) {
            trackProgress(dependency.location, creative.videoDuration, creative.videoPosition)
            // If trackProgress throws, the counter is not incremented, so the next call tries
            // again.
            dependency.completePublisher.onViewComplete =
                dependency.completePublisher.onViewComplete + 1
        }
    }

    /**
     * Notifies the complete handler while the video-complete counter is 0, then increments that
     * counter.
     * */
    fun reportCompletionOnce() {
        // Counting from 0, onCompleteTracked runs once.
        if (dependency.completePublisher.onVideoComplete < 1) {
            onCompleteTracked()
            dependency.completePublisher.onVideoComplete =
                dependency.completePublisher.onVideoComplete + 1
        }
    }

    // The given value is ignored; the view handler always receives true.
    override fun setVisible(record: Boolean) {
        viewHandler.setVisible(true)
    }

    override fun onViewPaused() {
        viewHandler.onViewPaused()
    }

    override fun trackClick() {
        clickHandler.trackClick()
    }

    override fun openExternalUrl(urlWrapper: CbUrl) {
        clickHandler.openExternalUrl(urlWrapper)
    }

}
