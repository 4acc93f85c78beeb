package app.filesystem

import android.os.SystemClock
import app.bridge3.DispatchAdapter
import expo.modules.filesystem.WriteOptions
import expo.modules.filesystem.legacy.DeletingOptions
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.FileSystemUploadOptions
import expo.modules.filesystem.legacy.InfoOptionsLegacy
import expo.modules.filesystem.legacy.MakeDirectoryOptions
import expo.modules.filesystem.legacy.ReadingOptions
import expo.modules.filesystem.legacy.RelocatingOptions
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.typeDescriptorOf
import filesystem.descriptors.UploadTaskResultDescriptor
import filesystem.descriptors.WriteOptionsDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import moduleapi.ExpoModule
import java.io.File
import java.io.IOException
import kotlin.reflect.KType

/**
 * The Expo module JS finds as "ExpoFileSystem" (listed in ExpoModulesRegistry): the app's document
 * and cache directories, reading and writing files as strings, deleting, moving, copying, making and
 * listing directories, file info, and downloads and uploads that send "downloadProgress" and
 * "uploadProgress" events ({uuid, data: {bytesWritten|bytesSent, totalBytes}}). The work is done by
 * [FileSystemOperations]; failures reach JS as FileSystemException (ERR_FILE_SYSTEM).
 */
class FileSystemModule : ExpoModule() {
  /** The module's coroutine scope, cancelled when the module is destroyed. */
  val moduleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  private val operations by lazy { FileSystemOperations(requireNotNull(appContext.b().a.get())) }

  /** Makes the directory if it is missing. */
  fun ensureDirExists(dir: File) {
    if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Couldn't create directory '$dir'")
  }

  override fun definition() = ModuleDefinition {
    // The option records' descriptors, so the host converts JS maps into them.
    ReadingOptionsAccessor.descriptor
    DeletingOptionsDescriptor.descriptor
    RelocatingOptionsAccessor.descriptor
    MakeDirectoryOptionsAccessor.descriptor
    InfoOptionsAccessor.descriptor
    DownloadOptionsDescriptor.descriptor
    FileSystemUploadOptionsAccessor.descriptor
    WriteOptionsDescriptor.descriptor
    UploadTaskResultDescriptor.uploadTaskResultDescriptor

    Name("ExpoFileSystem")
    Constants {
      mapOf(
        "documentDirectory" to CacheDirTask(this@FileSystemModule, 0)(),
        "cacheDirectory" to CacheDirTask(this@FileSystemModule, 1)(),
        "bundleDirectory" to TypeSupplier(9)()
      )
    }
    Events("downloadProgress", "uploadProgress")
    OnCreate { CacheDirTask(this@FileSystemModule, 2)() }
    OnDestroy { CacheDirTask(this@FileSystemModule, 3)() }

    AsyncFunction("getInfoAsync") { uri: String, options: InfoOptionsLegacy -> operations.getInfo(uri, options) }
    AsyncFunction("readAsStringAsync") { uri: String, options: ReadingOptions -> operations.readAsString(uri, options) }
    AsyncFunction("writeAsStringAsync") { uri: String, contents: String, options: WriteOptions ->
      operations.writeAsString(uri, contents, options)
    }
    AsyncFunction("deleteAsync") { uri: String, options: DeletingOptions -> operations.delete(uri, options) }
    AsyncFunction("moveAsync") { options: RelocatingOptions -> operations.move(options) }
    AsyncFunction("copyAsync") { options: RelocatingOptions -> operations.copy(options) }
    AsyncFunction("makeDirectoryAsync") { uri: String, options: MakeDirectoryOptions -> operations.makeDirectory(uri, options) }
    AsyncFunction("readDirectoryAsync") { uri: String -> operations.readDirectory(uri) }

    // downloadAsync(url, fileUri, options, uuid?): progress events carry the uuid.
    AsyncFunction(
      "downloadAsync",
      types(TypeSupplier.stringClassThree, TypeSupplier.stringClassFour, TypeSupplier.downloadOptionsClass, TypeSupplier.stringClassOne)
    ) { args ->
      val uuid = args[3] as String?
      // The download's progress reaches JS through DispatchAdapter's event kind; it needs the uuid.
      val progress = ProgressEvents { count, total -> if (uuid != null) DispatchAdapter(this@FileSystemModule, 3)(uuid, count, total) }
      operations.download(args[0] as String, args[1] as String, args[2] as DownloadOptionsLegacy, progress::report)
    }
    // uploadAsync(url, fileUri, options, uuid?): resolves to {body, status, headers}.
    AsyncFunction(
      "uploadAsync",
      types(TypeSupplier.stringClassFive, TypeSupplier.stringClassSix, TypeSupplier.uploadOptionsClass, TypeSupplier.stringClassTwo)
    ) { args ->
      val uuid = args[3] as String?
      val progress = ProgressEvents { count, total ->
        sendEvent("uploadProgress", mapOf("uuid" to uuid, "data" to mapOf("bytesSent" to count, "totalBytes" to total)))
      }
      operations.upload(args[0] as String, args[1] as String, args[2] as FileSystemUploadOptions, progress::report)
    }
  }

  private fun types(vararg suppliers: TypeSupplier) = suppliers.map { typeDescriptorOf(it() as KType) }

  /** Sends a transfer's progress at most every 100 ms, and always when it reaches the total. */
  private class ProgressEvents(private val send: (Long, Long) -> Unit) {
    private var lastSent = 0L

    fun report(count: Long, total: Long) {
      val now = SystemClock.uptimeMillis()
      if (count != total && now - lastSent < 100) return
      lastSent = now
      send(count, total)
    }
  }
}
