package filesystem.descriptors

import android.net.Uri
import expo.modules.filesystem.FileSystemPath
import java.io.Serializable

/** What the file picker asks for: files or a directory, their MIME types, several or one. */
class FilePickerOptions(
    @JvmField val pickerType: PickerType,
    @JvmField val mimeTypes: List<String>,
    @JvmField val multipleFiles: Boolean,
    @JvmField val initialUri: Uri?,
) : Serializable

enum class PickerType { FILE, DIRECTORY }

/** The paths picked. */
class FilePickerSuccess(@JvmField val paths: List<FileSystemPath>)

/** The picker was cancelled. */
object FlowProvider
