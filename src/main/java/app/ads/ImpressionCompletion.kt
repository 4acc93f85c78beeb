package app.ads

/**
 * The completion side of a shown impression (ImpressionMapper builds it from the dependency;
 * the shrunk name it had there, SqliteRemoteDocumentCache, is app.common's upload store's too):
 * the video's progress and its completion at the ad's location go to the event tracker.
 */
class ImpressionCompletion(
    val adUnit: AdUnit,
    val location: String,
    val impressionCallback: AppRequestSender,
    val eventTracker: EventTracker,
) : ImpressionCompleteHandler {
    override fun trackProgress(location: String, durationMs: Long, positionMs: Long) {
        eventTracker.logEvent("video progress $positionMs/$durationMs ms of ${adUnit.id}", location)
    }

    override fun onCompleteTracked() {
        eventTracker.logEvent("video complete of ${adUnit.id}", location)
    }
}

/** The dependency's parts as ImpressionMapper reads them. */
val ImpressionDependency.primary: AdUnit get() = adUnit
val ImpressionDependency.secondary: String get() = location
val ImpressionDependency.registry: AppRequestSender get() = impressionCallback
val ImpressionDependency.holder: EventTracker get() = eventTracker
