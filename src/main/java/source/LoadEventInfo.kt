/*
 * Carries one media load's figures and hands its start, end, cancel and error events to listeners.
 * Each dispatcher method calls every listener in list order with an event name, the info, the data
 * type and the error, if any.
 */
package source

import android.net.Uri
import androidx.media3.datasource.DataSpec
import java.io.IOException

/** One load's figures: what was asked, the URI opened, headers, times and bytes. */
class LoadEventInfo(
    @JvmField val dataSpec: DataSpec,
    @JvmField val uri: Uri,
    @JvmField val responseHeaders: Map<String, List<String>>,
    @JvmField val elapsedRealtimeMs: Long,
    @JvmField val loadDurationMs: Long,
    @JvmField val bytesLoaded: Long,
) {
    /**
     * For a load just starting: the URI is the one asked for, and there are no headers, duration
     * or bytes yet.
     */
    constructor(dataSpec: DataSpec, elapsedRealtimeMs: Long) : this(dataSpec, dataSpec.uri, emptyMap(), elapsedRealtimeMs, 0, 0)
}

/** Hands a media source's load events to its listeners. */
class LoadEventDispatcher {
    @JvmField
    val listeners = ArrayList<(String, LoadEventInfo, Int, IOException?) -> Unit>()

    fun loadStarted(info: LoadEventInfo, dataType: Int, trackType: Int, trackFormat: Any?, selectionReason: Int, selectionData: Any?, startTimeUs: Long, endTimeUs: Long, retryCount: Int) =
        listeners.forEach { it("started", info, dataType, null) }

    fun loadCompleted(info: LoadEventInfo, dataType: Int) = listeners.forEach { it("completed", info, dataType, null) }

    fun loadCanceled(info: LoadEventInfo, dataType: Int) = listeners.forEach { it("canceled", info, dataType, null) }

    /**
     * A canceled load's error reaches listeners as "fatal", any other as "error".
     */
    fun loadError(info: LoadEventInfo, dataType: Int, error: IOException, wasCanceled: Boolean) =
        listeners.forEach { it(if (wasCanceled) "fatal" else "error", info, dataType, error) }
}
