package sessions

import java.io.File
import kotlinx.coroutines.CoroutineScope
import platform.CorruptionHandler

/** Turns the session data to bytes and back. */
open class SessionDataSerializer

/** The sessions service's settings. */
class SessionConfig

/** A file-backed store of session data: its serializer, corruption handler, scope and file. */
class DataStore(
    @JvmField val serializer: SessionDataSerializer,
    @JvmField val corruptionHandler: CorruptionHandler,
    @JvmField val scope: CoroutineScope,
    @JvmField val produceFile: () -> File,
)

object DataStoreFactory {
    @JvmStatic
    fun create(serializer: SessionDataSerializer, corruptionHandler: CorruptionHandler, scope: CoroutineScope, produceFile: () -> File): DataStore =
        DataStore(serializer, corruptionHandler, scope, produceFile)
}
