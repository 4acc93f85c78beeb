package upstream

import android.net.Uri
import androidx.media3.datasource.DataSpec
import java.io.IOException
import loading.Controller

/** Something a loader loads. */
interface Loadable

/**
 * A loadable whose data is parsed into [result]: what was asked ([dataSpec]), through which
 * [dataSource], of which data [type].
 */
class ParsingLoadable(@JvmField val dataSpec: DataSpec, @JvmField val type: Int, @JvmField val parser: Parser?) : Loadable {
    @JvmField
    val dataSource = StatsDataSource()
    @JvmField
    var result: Any? = null

    /** Parses the loaded data. */
    fun interface Parser {
        fun parse(uri: Uri, data: ByteArray): Any?
    }
}

/** What a load read: the URI it opened last, the response headers and the byte count. */
class StatsDataSource {
    @JvmField
    var lastOpenedUri: Uri = Uri.EMPTY
    @JvmField
    var lastResponseHeaders: Map<String, List<String>> = emptyMap()
    @JvmField
    var bytesRead = 0L
}

/** Told how a load went; [onLoadError] says whether and when to retry. */
interface LoadCallback {
    fun onLoadStarted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int)

    fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long)

    fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun onLoadError(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): Controller
}

/** The loader's answers to an error. */
object LoadScheduler {
    @JvmField
    val DONT_RETRY_FATAL = Controller(3, -9223372036854775807L, false)
}

/** A load failed with an error the loader didn't expect. */
class UnexpectedLoadException(cause: Throwable) : IOException(cause)
