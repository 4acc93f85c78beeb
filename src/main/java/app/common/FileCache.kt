package app.common

import android.content.Context
import app.ads.FileAcceptFilter
import app.ads.SuspendTask
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The SDK's managed file cache: one file a URL under the cache directory's [cacheSubdir],
 * downloaded over OkHttp.
 */
class FileCache {
    lateinit var context: Context
    var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    var cacheSubdir: String = "managed_file_cache_v2"
    var client: OkHttpClient = OkHttpClient()

    /** Made on first use (the cache bundle's LazyValueSupplier kind 16); null when there is no cache directory. */
    lateinit var cacheDirectory: Lazy<Any?>

    /** The bytes the last download wrote. */
    @Volatile
    var bytesWritten: Long = 0

    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Each file the cache evicts (deleteCache), as it goes. */
    val evictions = kotlinx.coroutines.flow.MutableSharedFlow<app.ads.EvictionEvent>(extraBufferCapacity = 16)

    /** The context and the subdirectory, as the cache bundle's directory lambda reads them (LazyValueSupplier kind 16). */
    val first: Any? get() = context
    val third: Any? get() = cacheSubdir

    private fun directory(): File = cacheDirectory.value as File? ?: throw IOException("No cache directory")

    /** Where [url]'s file is cached. */
    fun cacheFile(url: URL): File = File(directory(), url.toString().hashCode().toUInt().toString(16) + "_" + File(url.path).name)

    /** The cached files, partial downloads left out. */
    fun files(): List<File> = directory().listFiles(FileAcceptFilter(this, 0))?.toList() ?: emptyList()

    /**
     * Downloads [url] into a partial file of the cache directory and returns it; an HTTP failure
     * throws. Cancellation is checked before each write, so a cancelled download stops writing.
     */
    suspend fun downloadFile(url: URL): File = withContext(ioDispatcher) {
        val partial = File(directory(), cacheFile(url).name + PARTIAL)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val written = Ref.LongRef()
            try {
                // SuspendTask's branch 2 streams the body into the file.
                (SuspendTask(response.body!!, partial, written, null, 2) as suspend CoroutineScope.() -> Unit).invoke(this)
            } finally {
                bytesWritten = written.element
            }
        }
        partial
    }

    companion object {
        private const val PARTIAL = ".part"

        /** Cached files are whole files, not partial downloads. */
        @JvmStatic
        fun acceptsFile(cache: FileCache, file: File): Boolean = file.isFile && !file.name.endsWith(PARTIAL)
    }
}
