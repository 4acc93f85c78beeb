package dash

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.adapter.DashManifest
import app.adapter.UtcTimingElement
import source.LoadEventDispatcher
import upstream.ParsingLoadable
import java.io.IOException

/**
 * A DASH media source's manifest state: the manifest loaded and where from, its load times, the
 * server time offset, and the stale-reload and error state the manifest loader's callback updates.
 */
class DashSource(@JvmField var manifestUri: Uri) {
    @JvmField
    val manifestEventDispatcher = LoadEventDispatcher()
    @JvmField
    var manifest: DashManifest? = null
    @JvmField
    var manifestLoadPending = false
    @JvmField
    var manifestLoadStartTimestampMs = 0L
    @JvmField
    var manifestLoadEndTimestampMs = 0L
    @JvmField
    var firstPeriodId = 0
    @JvmField
    val manifestUriLock = Any()
    @JvmField
    var elapsedRealtimeOffsetMs = -9223372036854775807L
    @JvmField
    var expiredManifestPublishTimeUs = -9223372036854775807L
    @JvmField
    var staleManifestReloadAttempt = 0
    @JvmField
    val loadErrorPolicy = LoadErrorPolicy()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var refreshManifestRunnable = Runnable {}
    @JvmField
    var manifestFatalError: IOException? = null
    @JvmField
    var manifestsProcessed = 0

    /** The manifest is ready to be used for the timeline. */
    fun processManifest(scheduleRefresh: Boolean) {
        manifestsProcessed++
    }

    fun onUtcTimestampResolutionError(error: IOException) {
        manifestFatalError = error
    }

    /** Asks the timing element's server for its time; nothing to ask here: the local clock is used. */
    fun resolveUtcTimingElementHttp(timingElement: UtcTimingElement, parser: ParsingLoadable.Parser) {
        loadNtpTimeOffset()
    }

    /** Takes the local clock as the server's. */
    fun loadNtpTimeOffset() {
        elapsedRealtimeOffsetMs = 0
        processManifest(true)
    }

    fun onManifestLoadCanceled(loadable: ParsingLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        manifestLoadPending = false
    }

    /** How often a manifest load is retried. */
    class LoadErrorPolicy {
        fun getMinimumLoadableRetryCount(dataType: Int): Int = 3
    }
}
