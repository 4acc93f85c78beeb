/*
 * Gives the locations of a native crash session's files; only the symbol info may be null.
 */
package crashfiles

import java.io.File
import reports.NativeSessionInfo

/** The files of a native crash session. */
interface NativeSessionFiles {
    fun getEventsDir(): File

    fun getAppFile(): File

    fun getNativeCrashDirectory(): File

    fun getMetadataFile(): File

    fun getDeviceFile(): File

    fun getSymbolFile(): NativeSessionInfo?

    fun getSessionFile(): File
}
