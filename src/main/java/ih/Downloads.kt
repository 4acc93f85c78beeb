package ih

import android.os.Bundle
import bridge.modules.PromiseCallback
import java.io.File
import java.security.MessageDigest
import okhttp3.Call
import okhttp3.Headers

/** The legacy file system's download options (shrunk name): whether to add the file's md5. */
class DownloadOptions(@JvmField val md5: Boolean)

/** A download (shrunk name): options [a], the call [b], the file [c], append [d], the promise [e]. */
class DownloadTask(@JvmField val a: DownloadOptions, @JvmField val b: Call, @JvmField val c: File, @JvmField val d: Boolean, @JvmField val e: PromiseCallback)

/** The legacy file system module (shrunk name). */
class LegacyFileSystemModule {
    companion object {
        /** The response headers as a bundle. */
        @JvmStatic
        fun g(module: LegacyFileSystemModule, headers: Headers): Bundle = Bundle().apply { for (name in headers.names()) putString(name, headers[name]) }

        /** The file's md5, in hex. */
        @JvmStatic
        fun f(module: LegacyFileSystemModule, file: File): String =
            MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}

object LegacyFileSystemTag {
    /** The legacy file system's log tag and error code. */
    @JvmField
    val a = "ExponentFileSystem"
}
